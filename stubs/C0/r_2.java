// Stand-in for a merged class: datatransport's EventInternal.Builder and media3's MediaPeriodQueueTracker.
package C0;

import J2.h_2;
import J2.l_2;

import java.util.Map;

public final class r_2 {
    public Object s;
    public Object t;
    public Object u;
    public Object v;
    public Object w;
    public Object x;

    public static Object l(Object player, Object queue, Object playingPeriod, Object period) {
        // Returns playingPeriod as is; media3 derives it from the player's timeline.
        return playingPeriod;
    }

    public void x(Object timeline) {
    }

    public r_2 g(String key, String value) {
        ((Map<String, String>) s).put(key, value);
        return this;
    }

    public h_2 j() {
        return new h_2((String) t, (Integer) u, (l_2) v, (Long) w, (Long) x, (Map<String, String>) s);
    }
}
