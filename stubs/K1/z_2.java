// Stand-in for media3-session's MediaControllerHolder: the future of a controller that completes once connected.
package K1;

import android.os.Looper;

import com.google.common.util.concurrent.AbstractFuture;

public final class z_2 extends AbstractFuture<x_2> {
    public final Looper looper;

    public z_2(Looper looper) {
        this.looper = looper;
    }

    void connected(x_2 controller) {
        set(controller);
    }

    void failed(Throwable error) {
        setException(error);
    }
}
