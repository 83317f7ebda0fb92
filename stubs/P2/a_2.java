// Stand-in for datatransport's DefaultScheduler under its shrunk name: nothing is registered, so events are dropped.
package P2;

import java.util.logging.Logger;

import scheduling.WorkScheduler;

public final class a_2 {
    public static final Logger f = Logger.getLogger("TransportRuntime.DefaultScheduler");
    public WorkScheduler a;
    public final Registry c = backendName -> null;
    public Object d;
    public S2.c_2 e;

    public interface Registry {
        K2.g_2 a(String backendName);
    }
}
