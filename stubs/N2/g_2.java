// Stand-in for datatransport's TimeWindow under its shrunk name.
package N2;

public final class g_2 {
    public final long a;
    public final long b;

    public g_2(long startMs, long endMs) {
        this.a = startMs;
        this.b = endMs;
    }
}
