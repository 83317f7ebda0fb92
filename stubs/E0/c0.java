// Stand-in for a media3 MediaSourceList.ForwardingEventListener event (androidx.media3.exoplayer.MediaSourceList): the engine
// stand-in keeps no media-source list, so there is no listener to forward to.
package E0;

import T0.x_2;

import android.util.Pair;

public final class c0 implements Runnable {
    public c0(Object owner, Pair ids, x_2 mediaLoadData, int kind) {
    }

    @Override
    public void run() {
    }
}
