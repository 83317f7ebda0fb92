// Stand-in for media3's analytics collector of ExoPlayer (DefaultAnalyticsCollector): holds the player's analytics listeners.
package sessions;

import java.util.concurrent.CopyOnWriteArraySet;

import media.PlayerListener;

public final class SessionConfig {
    public final CopyOnWriteArraySet<PlayerListener> listeners = new CopyOnWriteArraySet<>();

    public SessionEvent createEvent() {
        return new SessionEvent(android.os.SystemClock.elapsedRealtime());
    }

    // The stand-in's listeners take no analytics events.
    public void sendEvent(SessionEvent eventTime, int eventFlag, app.events.EventAction event) {
    }
}
