// Stand-in for media3's Timeline.Window (androidx.media3.common.Timeline.Window): only the members the code calls.
package v0;

public final class c0 {
    public MediaItem c;
    public long durationMs;
    public boolean live;
}
