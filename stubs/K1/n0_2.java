// Stand-in for a media3-session result-listener runnable: only the members the code calls.
package K1;

import java.util.concurrent.Future;

public final class n0_2 implements Runnable {
    public final o0_2 session;
    public final Future future;
    public final x0_2 controller;
    public final int kind;

    public n0_2(o0_2 session, Future future, x0_2 controller, int kind) {
        this.session = session;
        this.future = future;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
