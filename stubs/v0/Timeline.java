// Stand-in for media3's Timeline (androidx.media3.common.Timeline), as a single window: only the members the code calls.
package v0;

public class Timeline {
    public static final Timeline EMPTY = new Timeline(null, -9223372036854775807L, false);

    public final MediaItem item;
    public final long durationMs;
    public final boolean live;

    public Timeline(MediaItem item, long durationMs, boolean live) {
        this.item = item;
        this.durationMs = durationMs;
        this.live = live;
    }

    public boolean isEmpty() {
        return item == null;
    }

    public int o() {
        return isEmpty() ? 0 : 1;
    }

    /**
     * Ignores the uid and sets only durationUs; positionInWindowUs keeps whatever the passed
     * Period held, unlike media3, which fills every field.
     */
    public Period getPeriod(Object periodUid, Period period) {
        period.durationUs = y0.Util.O(durationMs);
        return period;
    }

    public c0 m(int windowIndex, c0 window, long defaultPositionProjectionUs) {
        window.c = item;
        window.durationMs = durationMs;
        window.live = live;
        return window;
    }
}
