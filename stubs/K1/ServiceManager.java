// Stand-in for media3-session's MediaSessionImpl in its readable form: only the members the code calls.
package K1;

import java.util.ArrayList;
import java.util.List;

public final class ServiceManager {
    public static final Object STATE_KEY = new SessionResultCode(1);
    public LayoutHolder currentLayout;
    public LayoutHolder layoutHolder = new LayoutHolder();
    public final PlaybackManager playback = new PlaybackManager();
    public final Queue queue = new Queue();
    public final Notifier notifier = new Notifier();
    public final platform.PlatformCallback mainThreadGuard = platform.PlatformCallback.create(null);
    public Object playerListener = new Object();
    public Object callback = new Object();
    private boolean stopped;

    public Object handleRequest(RequestBundle scope, ClientInfo info) {
        return com.google.common.util.concurrent.Futures.immediateFuture(new SessionResultCode(-6));
    }

    public boolean isStopped() {
        return stopped;
    }

    public void onRequest(RequestBundle controller) {
    }

    public boolean matchesController(RequestBundle controller) {
        return false;
    }

    public boolean hasController(RequestBundle controller) {
        return playback.connections.find(controller) != null;
    }

    public void apply(app.media.control.EventOptions controller, Object events) {
    }

    public static final class Queue {
        public final List items = new ArrayList();

        public void removeAll(List removed) {
            items.removeAll(removed);
        }

        public void insertAll(int position, List added) {
            items.addAll(Math.min(position, items.size()), added);
        }
    }

    public static final class Notifier {
        public void apply(LayoutHolder holder) {
        }
    }
}
