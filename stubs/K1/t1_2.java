// Stand-in for media3-session's PlayerInfo: only the members the code calls.
package K1;

import v0.MediaItem;
import v0.Timeline;

public final class t1_2 {
    public final SessionPosition c = new SessionPosition();
    public Object d = 0;
    public Object e = 0;
    public int f;
    public int b;
    public Timeline j = Timeline.EMPTY;
    public int k;
    public int u;
    public boolean t;

    public MediaItem l() {
        return j.isEmpty() ? null : j.item;
    }

    public static final class SessionPosition {
        public media.PositionInfo a;
    }
}
