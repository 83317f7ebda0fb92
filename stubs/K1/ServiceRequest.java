// Stand-in for media3-session's MediaControllerImplBase in its readable form: only the members the code calls.
package K1;

import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public final class ServiceRequest {
    public ResultCallback callback;
    public SessionController controller;
    public Object sessionToken;
    public int userId;
    public String packageName;
    public Object metadata;
    public Object originalLayout;
    public Object layout;
    public State state;
    public IBinder.DeathRecipient deathRecipient;
    public MediaSessionClient clientRecord;
    public MediaSessionClient client;
    public final List pendingRequests = new ArrayList();
    public boolean cancelled;
    public android.content.Context context;
    public app.media.control.ServiceBinding connection;
    public final ServiceManager.Queue queue = new ServiceManager.Queue();

    public static Object createMetadata(String packageName, int userId) {
        return packageName + ":" + userId;
    }

    public boolean isReady() {
        return callback != null;
    }

    public static final class State {
        public final PlaybackPosition position;

        public State(PlaybackPosition position) {
            this.position = position;
        }

        public State withPosition(PlaybackPosition position) {
            return new State(position);
        }
    }
}
