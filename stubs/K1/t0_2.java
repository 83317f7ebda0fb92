// Stand-in for media3-session's MediaNotificationManager: only the members the code calls.
package K1;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class t0_2 {
    public final T0_2 a;
    public final Object b = new Object();
    public final Executor e;
    public final HashMap g = new HashMap();

    public t0_2(T0_2 service, Executor mainExecutor) {
        this.a = service;
        this.e = mainExecutor;
    }

    public x_2 a(e0_2 session) {
        return null;
    }
}
