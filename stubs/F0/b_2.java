// Stand-in for media3's AnalyticsListener (androidx.media3.exoplayer.analytics.AnalyticsListener) as these callers name it: only the members the code calls.
package F0;

import java.io.IOException;

import integrity.helper.TrackInfo;
import sessions.SessionEvent;
import T0.x_2;
import v0.U_2;

public interface b_2 {
    default void z(SessionEvent eventTime, x_2 mediaLoadData) {}

    default void k(x_2 mediaLoadData, IOException error) {}

    default void g(U_2 player, TrackInfo events) {}
}
