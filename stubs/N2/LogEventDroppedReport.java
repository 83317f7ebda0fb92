// Stand-in for datatransport's ClientMetrics (com.google.android.datatransport.runtime.firebase.transport.ClientMetrics).
package N2;

import java.util.List;

public final class LogEventDroppedReport {
    public static final int DEFAULT_COUNT = 0;
    public final g_2 window;
    public final List logSourceMetrics;
    public final b_2 globalMetrics;
    public final String appNamespace;

    public LogEventDroppedReport(g_2 window, List logSourceMetrics, b_2 globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
