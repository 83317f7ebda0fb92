// Stand-in for datatransport's EventInternal: only the members the code calls.
package J2;

import C0.r_2;

import java.util.Map;

public final class h_2 {
    public final String a;
    public final Integer b;
    public final l_2 c;
    public final long d;
    public final long e;
    public final Map<String, String> f;

    public h_2(String transportName, Integer code, l_2 payload, long eventMillis, long uptimeMillis,
               Map<String, String> metadata) {
        this.a = transportName;
        this.b = code;
        this.c = payload;
        this.d = eventMillis;
        this.e = uptimeMillis;
        this.f = metadata;
    }

    public r_2 c() {
        r_2 builder = new r_2();
        builder.t = a;
        builder.u = b;
        builder.v = c;
        builder.w = d;
        builder.x = e;
        builder.s = new java.util.HashMap<>(f);
        return builder;
    }
}
