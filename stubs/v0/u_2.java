// Stand-in for media3's MediaItem.ClippingConfiguration.Builder: only the members the code calls.
package v0;

public final class u_2 {
    public long a;
    public long b = Long.MIN_VALUE;
    public boolean c;
    public boolean d;
    public boolean e;

    public u_2() {
    }

    public u_2(int unused) {
    }
}
