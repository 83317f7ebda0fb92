// Stand-in for datatransport's SynchronizationGuard under its shrunk name.
package S2;

public interface c_2 {
    Object j(b_2 section);
}
