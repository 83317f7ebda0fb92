// Stand-in for Cast's MediaQueueItem (com.google.android.gms.cast.MediaQueueItem): media, start time, playback duration and preload time.
package castmodel;

import com.google.android.gms.cast.MediaInfo;

public final class MediaQueueItem {
    public MediaInfo s;
    public double v;
    public double w = Double.POSITIVE_INFINITY;
    public double x;
}
