// Stand-in for media3's PlaylistTimeline (androidx.media3.exoplayer.PlaylistTimeline): a timeline made of one timeline per held window.
package E0;

import v0.Timeline;

public final class ArrayTimeline extends Timeline {
    public final Timeline[] periods;

    public ArrayTimeline(Timeline[] periods) {
        super(periods.length == 0 ? null : periods[0].item, -9223372036854775807L, false);
        this.periods = periods;
    }
}
