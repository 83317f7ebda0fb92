// Stand-in for media3's MediaSourceEventListener.EventDispatcher (androidx.media3.exoplayer.source): only the members the code calls.
package Q4;

import T0.B_2;

public final class a_2 {
    public final int t;
    public final B_2 u;

    public a_2(int windowIndex, B_2 mediaPeriodId) {
        this.t = windowIndex;
        this.u = mediaPeriodId;
    }
}
