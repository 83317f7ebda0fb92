// Stand-in for media3's PlaybackStatsListener (androidx.media3.exoplayer.analytics.PlaybackStatsListener): one session a
// media item, with its play, pause and buffering counts.
package sessions;

import java.util.HashMap;

import media.PlayerListener;
import v0.MediaItem;

public final class SessionManager implements PlayerListener {
    public final SessionLock lock = new SessionLock();
    public final HashMap<String, Session> sessions = new HashMap<>();

    @Override
    public void onMediaItemTransition(MediaItem item, int reason) {
        synchronized (lock) {
            lock.currentSessionId = item == null ? null : item.mediaId;
        }
        // Sessions are keyed by mediaId, so items sharing an ID share one; media3 keys them by
        // window and period.
        if (item != null && !sessions.containsKey(item.mediaId)) {
            sessions.put(item.mediaId, new Session());
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Session session = current();
        if (session != null && state == 2) {
            session.bufferingCount++;
        }
    }

    @Override
    public void onIsPlayingChanged(boolean playing) {
        Session session = current();
        if (session != null) {
            session.playing(playing);
        }
    }

    Session current() {
        synchronized (lock) {
            return lock.currentSessionId == null ? null : sessions.get(lock.currentSessionId);
        }
    }
}
