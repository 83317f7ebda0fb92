/*
 * Stream filter that keeps a cue only when it lies wholly inside the adapter's range, inclusive at
 * both ends; with range 1000 to 5000, a cue from 1000 to 5000 passes and one from 900 to 3000
 * fails.
 */
package app.player.options;

import app.subtitle.SubtitleCue;

import java.util.function.Predicate;

public final class InRangePredicate implements Predicate {
    public final SegmentAdapter adapter;

    public InRangePredicate(SegmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean test(Object cue_) {
        SubtitleCue cue = (SubtitleCue) cue_;
        adapter.getClass();
        return cue.startTime >= adapter.rangeStart && cue.endTime <= adapter.rangeEnd;
    }
}
