// Stand-in for media3's HandlerWrapper.Message (androidx.media3.common.util.HandlerWrapper.Message): the code only passes it on.
package y0;

public final class PendingMessage {
}
