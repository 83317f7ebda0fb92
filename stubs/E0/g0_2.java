// Stand-in for a media3 MediaSourceList.ForwardingEventListener event (androidx.media3.exoplayer.MediaSourceList): the engine
// stand-in keeps no media-source list, so there is no listener to forward to.
package E0;

import T0.s_2;
import T0.x_2;

import android.util.Pair;

import java.io.IOException;

public final class g0_2 implements Runnable {
    public g0_2(Object owner, Pair ids, s_2 loadEventInfo, x_2 mediaLoadData, IOException error, boolean wasCanceled, int kind) {
    }

    @Override
    public void run() {
    }
}
