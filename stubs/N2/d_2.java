// Stand-in for datatransport's LogEventDropped under its shrunk name.
package N2;

public final class d_2 {
    public final long a;
    public final c_2 b;

    public d_2(long droppedCount, c_2 reason) {
        this.a = droppedCount;
        this.b = reason;
    }
}
