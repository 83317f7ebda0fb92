// Stand-in for media3-session's session-result notifier: only the members the code calls.
package K1;

import java.util.HashMap;

public final class PlaybackManager {
    public final Connections connections = new Connections();

    public static void notifyLayout(RequestBundle controller, int sequence, SessionResultCode result) {
    }

    public static final class Connections {
        private final HashMap<RequestBundle, app.media.control.PlaybackInfo> byController = new HashMap<>();

        public app.media.control.PlaybackInfo find(RequestBundle controller) {
            return byController.get(controller);
        }

        public void remove(RequestBundle controller) {
            byController.remove(controller);
        }
    }
}
