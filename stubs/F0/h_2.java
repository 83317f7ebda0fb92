// Stand-in for media3's DefaultAnalyticsCollector (androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector): only the members the code calls.
package F0;

import android.util.SparseArray;

import T0.B_2;
import v0.U_2;

public final class h_2 {
    public final SparseArray w = new SparseArray();
    public U_2 y;
    public C0.r_2 v;

    /**
     * Reports nothing; media3's collector passes the error to its listeners.
     */
    public void M(int windowIndex, B_2 mediaPeriodId, Exception error) {
    }
}
