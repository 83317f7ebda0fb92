// Stand-in for media3's TimestampAdjuster (androidx.media3.common.util.TimestampAdjuster): the code only passes it on.
package utils;

public final class TimestampSource {
}
