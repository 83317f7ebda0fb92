// Stand-in for media3's DrmSessionEventListener: only the members the code calls.
package K0;

import T0.B_2;

public interface m_2 {
    default void H(int windowIndex, B_2 mediaPeriodId, int state) {
    }

    default void L(int windowIndex, B_2 mediaPeriodId) {
    }

    default void M(int windowIndex, B_2 mediaPeriodId, Exception error) {
    }

    default void R(int windowIndex, B_2 mediaPeriodId) {
    }

    default void s(int windowIndex, B_2 mediaPeriodId) {
    }

    default void g(int windowIndex, B_2 mediaPeriodId) {
    }
}
