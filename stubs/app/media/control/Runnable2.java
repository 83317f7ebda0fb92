// Stand-in for media3-session's follow-up of a finished controller task: only the members the code calls.
package app.media.control;

import com.google.common.util.concurrent.ListenableFuture;

public final class Runnable2 implements Runnable {
    public final K1.ServiceManager session;
    public final ListenableFuture future;
    public final K1.RequestBundle controller;

    public Runnable2(K1.ServiceManager session, ListenableFuture future, K1.RequestBundle controller, int kind) {
        this.session = session;
        this.future = future;
        this.controller = controller;
    }

    @Override
    public void run() {
    }
}
