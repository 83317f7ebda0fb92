// Stand-in for media3's PlaybackStatsListener.PlaybackStatsTracker: counts one session's plays, pauses and buffering.
package sessions;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class Session {
    int playCount;
    int pauseCount;
    int bufferingCount;
    long playTimeMs;
    long playingSinceMs = -1L;

    void playing(boolean playing) {
        long now = SystemClock.elapsedRealtime();
        if (playing) {
            playCount++;
            playingSinceMs = now;
        } else if (playingSinceMs >= 0) {
            pauseCount++;
            playTimeMs += now - playingSinceMs;
            playingSinceMs = -1L;
        }
    }

    public Map<String, Object> toMap(boolean isFinal) {
        Map<String, Object> stats = new HashMap<>();
        stats.put("playCount", playCount);
        stats.put("pauseCount", pauseCount);
        stats.put("bufferingCount", bufferingCount);
        stats.put("playTimeMs", playTimeMs + (playingSinceMs >= 0 ? SystemClock.elapsedRealtime() - playingSinceMs : 0L));
        stats.put("final", isFinal);
        return stats;
    }
}
