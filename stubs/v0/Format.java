// Stand-in for media3's Format (androidx.media3.common.Format): only the members the code calls.
package v0;

import java.util.Collections;
import java.util.List;

public final class Format {
    public final String a;
    public final String b;
    public final String d;
    public final int e;
    public final int i;
    public final String j;
    public final String m;
    public final List p;
    public final int s;
    public final int t;
    public final int F;

    public Format(FormatBuilder builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.d = builder.d;
        this.e = builder.e;
        this.i = builder.g;
        this.j = builder.i;
        this.m = builder.l;
        this.p = builder.o == null ? Collections.emptyList() : builder.o;
        this.s = builder.q;
        this.t = builder.r;
        this.F = builder.E;
    }

    public int b() {
        return s == -1 || t == -1 ? -1 : s * t;
    }
}
