/*
 * Callback that receives the cue whose row the user tapped in the segment list.
 */
package app.player.options;

import app.subtitle.SubtitleCue;

public interface OnSegmentSelectedListener {
    void onSegmentSelected(SubtitleCue segment);
}
