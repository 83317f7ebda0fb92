// Stand-in for datatransport's LogSourceMetrics under its shrunk name.
package N2;

import java.util.List;

public final class e_2 {
    public static final int c = 0;
    public final String a;
    public final List b;

    public e_2(String logSource, List dropped) {
        this.a = logSource;
        this.b = dropped;
    }
}
