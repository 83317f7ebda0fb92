// Stand-in for Play Core's ServiceConnectionManager under its shrunk name: runs requests on its own thread and tracks pending tasks.
package f4;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashSet;
import java.util.Set;

public final class c_2 {
    public final Object f = new Object();
    public final Set<A3.f_2> e = new HashSet<>();
    private Handler handler;

    public synchronized Handler a() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("IntegrityService");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
