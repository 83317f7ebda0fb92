// Stand-in for media3-session's MediaSessionStub: only the members the code calls.
package K1;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class n1_2 {
    public final WeakReference<o0_2> c;
    public final A2.i_2 e;
    public final Set f = new HashSet();
    public final TrackGroups g = new TrackGroups();

    public n1_2(o0_2 session, A2.i_2 connectedControllers) {
        this.c = new WeakReference<>(session);
        this.e = connectedControllers;
    }

    public t1_2 s0(Object playerInfo) {
        return new t1_2();
    }

    public static final class TrackGroups {
        public final Map z = new java.util.HashMap();
    }
}
