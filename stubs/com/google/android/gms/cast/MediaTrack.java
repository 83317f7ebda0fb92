// Stand-in for Cast's MediaTrack (com.google.android.gms.cast.MediaTrack): name (w), language (x) and type (y).
package com.google.android.gms.cast;

public final class MediaTrack {
    public String w;
    public String x;
    public int y;
}
