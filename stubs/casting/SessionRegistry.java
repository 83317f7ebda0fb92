// Stand-in for Cast's SessionManager (com.google.android.gms.cast.framework.SessionManager): holds the one session a run creates.
package casting;

import java.util.concurrent.CopyOnWriteArraySet;

import com.google.android.gms.internal.cast.a_2;

import session.CastSession;
import session.SessionListener;

public final class SessionRegistry {
    public final a_2 a = new a_2();
    public final CopyOnWriteArraySet<SessionListener> listeners = new CopyOnWriteArraySet<>();
    public CastSession current;

    public void addListener(SessionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SessionListener listener) {
        listeners.remove(listener);
    }

    public CastSession getCurrentSession() {
        return current;
    }

    public void start(CastSession session) {
        current = session;
        for (SessionListener listener : listeners) {
            listener.onSessionStarted(session);
            listener.onSessionRejoined(session, session.sessionId);
        }
    }

    /**
     * stopCasting is ignored here and listeners are told at once, while SessionManager passes the
     * flag on so the receiver app can be stopped.
     */
    public void endSession(boolean stopCasting) {
        CastSession session = current;
        if (session == null) {
            return;
        }
        current = null;
        session.mediaClient.connected = false;
        for (SessionListener listener : listeners) {
            listener.onSessionDisconnected(session);
            listener.onSessionEnded(session, 0);
        }
    }
}
