// Stand-in for media3's AnalyticsListener.Events (androidx.media3.exoplayer.analytics.AnalyticsListener.Events): only the members the code calls.
package integrity.helper;

import android.util.SparseArray;

import media.SparseFlags;

public final class TrackInfo {
    public final SparseFlags flags;
    public final SparseArray eventTimes;

    public TrackInfo(SparseFlags flags, SparseArray eventTimes) {
        this.flags = flags;
        this.eventTimes = eventTimes;
    }
}
