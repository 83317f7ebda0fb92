// Stand-in for media3's PlaybackInfo (androidx.media3.exoplayer.PlaybackInfo): only the members the code calls.
package E0;

import T0.B_2;
import v0.Timeline;

public final class PeriodInfo {
    public final Timeline timeline;
    public final B_2 periodId;
    public final long startPositionUs;
    public final long positionUs;

    public PeriodInfo(Timeline timeline, B_2 periodId, long startPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.startPositionUs = startPositionUs;
        this.positionUs = positionUs;
    }
}
