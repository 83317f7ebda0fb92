// Stand-in for media3's MediaSourceEventListener (androidx.media3.exoplayer.source.MediaSourceEventListener): no-op callbacks that the code overrides.
package T0;

import java.io.IOException;

public interface F_2 {
    default void z(int windowIndex, B_2 mediaPeriodId, x_2 mediaLoadData) {}

    default void t(int windowIndex, B_2 mediaPeriodId, x_2 mediaLoadData) {}

    default void B(int windowIndex, B_2 mediaPeriodId, s_2 loadEventInfo, x_2 mediaLoadData) {}

    default void E(int windowIndex, B_2 mediaPeriodId, s_2 loadEventInfo, x_2 mediaLoadData) {}

    default void k(int windowIndex, B_2 mediaPeriodId, s_2 loadEventInfo, x_2 mediaLoadData) {}

    default void q(int windowIndex, B_2 mediaPeriodId, s_2 loadEventInfo, x_2 mediaLoadData, IOException error, boolean wasCanceled) {}
}
