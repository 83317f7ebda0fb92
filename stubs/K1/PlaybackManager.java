// Stand-in for media3-session's session-result notifier: only the members the code calls.
package K1;

public final class PlaybackManager {
    public static void notifyLayout(RequestBundle controller, int sequence, SessionResultCode result) {
    }
}
