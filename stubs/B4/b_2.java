// Stand-in for a media3 MediaSourceList.ForwardingEventListener event (androidx.media3.exoplayer.MediaSourceList): the engine
// stand-in keeps no media-source list, so there is no listener to forward to.
package B4;

import android.util.Pair;

public final class b_2 implements Runnable {
    public b_2(Object owner, Pair ids, Exception error, int kind) {
    }

    @Override
    public void run() {
    }
}
