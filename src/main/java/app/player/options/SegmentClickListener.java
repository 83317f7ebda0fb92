/*
 * Click handler bound to one cue that forwards it to the adapter's listener; if that listener is
 * null, the tap throws.
 */
package app.player.options;

import android.view.View;

import app.subtitle.SubtitleCue;

public final class SegmentClickListener implements View.OnClickListener {
    public final SubtitleCue segment;
    public final SegmentAdapter adapter;

    public SegmentClickListener(SegmentAdapter adapter, SubtitleCue segment) {
        this.adapter = adapter;
        this.segment = segment;
    }

    @Override
    public final void onClick(View v) {
        adapter.listener.onSegmentSelected(segment);
    }
}
