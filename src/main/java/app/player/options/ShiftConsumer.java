/*
 * Stream step that moves a cue's start and end back by the adapter's rangeStart, in place; with
 * rangeStart 10000, a cue from 12000 to 15000 becomes 2000 to 5000.
 */
package app.player.options;

import app.subtitle.SubtitleCue;

import java.util.function.Consumer;

public final class ShiftConsumer implements Consumer {
    public final SegmentAdapter adapter;

    public ShiftConsumer(SegmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void accept(Object cue_) {
        SubtitleCue cue = (SubtitleCue) cue_;
        adapter.getClass();
        long shiftBy = adapter.rangeStart;
        cue.startTime -= shiftBy;
        cue.endTime -= shiftBy;
    }
}
