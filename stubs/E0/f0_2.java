// Stand-in for a media3 MediaSourceList.ForwardingEventListener event (androidx.media3.exoplayer.MediaSourceList): the engine
// stand-in keeps no media-source list, so there is no listener to forward to.
package E0;

import android.util.Pair;

public final class f0_2 implements Runnable {
    public f0_2(Object owner, Pair ids, int keyCount, int kind) {
    }

    @Override
    public void run() {
    }
}
