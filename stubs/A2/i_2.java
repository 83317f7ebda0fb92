// Stand-in for a merged class; here media3-session's ConnectedControllersManager: only the members the code calls; also emoji2's
// MetadataRepo (constructor with typeface and metadata list); also datatransport's ClientMetrics.Builder (no-argument constructor).
package A2;

import K1.B1_2;
import K1.x0_2;

public final class i_2 {
    public Object s = new Object();
    public Object t;
    public Object u;
    public Object v;

    public i_2() {
    }

    public i_2(android.graphics.Typeface typeface, java.nio.ByteBuffer metadataList) {
        this.t = typeface;
        this.u = metadataList;
    }

    public boolean N(x0_2 controller, int sessionCommandCode) {
        return false;
    }

    public boolean J(x0_2 controller) {
        return false;
    }

    /**
     * Records nothing, unlike media3, so N and J always return false.
     */
    public void a(Object binder, x0_2 controller, Object sessionCommands, Object playerCommands) {
    }

    public B1_2 F(x0_2 controller) {
        return null;
    }

    public void o(K1.f_2 request) {
    }
}
