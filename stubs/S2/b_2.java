// Stand-in for datatransport's SynchronizationGuard.CriticalSection under its shrunk name.
package S2;

public interface b_2 {
    Object f();
}
