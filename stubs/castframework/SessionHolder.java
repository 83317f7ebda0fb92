// Stand-in for Cast's CastContext (com.google.android.gms.cast.framework.CastContext): no device is found unless a run creates one with createDevice.
package castframework;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

import casting.SessionRegistry;
import session.CastSession;

public final class SessionHolder {
    public static SessionHolder sharedInstance;
    public final SessionRegistry sessionManager = new SessionRegistry();
    public final CopyOnWriteArraySet<Object> castStateListeners = new CopyOnWriteArraySet<>();
    public CastSession session;

    /**
     * No main-thread or options-provider check, both of which Cast's getSharedInstance enforces.
     */
    public static SessionHolder getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new SessionHolder();
        }
        return sharedInstance;
    }

    // Test hook: a device named name appears and a session to it starts at once.
    public static CastSession createDevice(Context context, String name) {
        SessionHolder holder = getSharedInstance(context);
        holder.session = new CastSession(name);
        holder.sessionManager.start(holder.session);
        return holder.session;
    }

    public void addCastStateListener(Object listener) {
        castStateListeners.add(listener);
    }

    public void removeCastStateListener(Object listener) {
        castStateListeners.remove(listener);
    }
}
