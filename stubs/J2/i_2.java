// Stand-in for datatransport's TransportContext: only the members the code calls.
package J2;

import android.support.v4.media.session.v_2;

public final class i_2 {
    public final String a;
    public final byte[] b;
    public final Object c;

    public i_2(String backendName, byte[] extras, Object priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    public static v_2 newBuilder() {
        return new v_2(0, false);
    }
}
