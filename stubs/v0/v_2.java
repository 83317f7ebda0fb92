// Stand-in for media3's MediaItem.ClippingConfiguration (androidx.media3.common.MediaItem.ClippingConfiguration): only the members the code calls.
package v0;

public class v_2 {
    public final long b;
    public final long d;
    public final boolean e;
    public final boolean f;
    public final boolean g;

    public v_2(u_2 builder) {
        this.b = builder.a;
        this.d = builder.b;
        this.e = builder.c;
        this.f = builder.d;
        this.g = builder.e;
    }

    public u_2 a() {
        u_2 builder = new u_2();
        builder.a = b;
        builder.b = d;
        builder.c = e;
        builder.d = f;
        builder.e = g;
        return builder;
    }
}
