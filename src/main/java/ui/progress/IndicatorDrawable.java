/*
 * Progress-indicator drawable that paints a track and a list of coloured segments from its
 * IndicatorState through a Painter, or a tinted fallback drawable when the system animator
 * duration scale is 0. setVisible keeps the state's animation in step with visibility, and draw
 * reads state.segments, spec.gap and the inherited track colour and paint on every frame.
 */
package ui.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;

import I.DrawHelper;

import e2.FallbackDrawable;

import java.util.ArrayList;

import static telemetry.ColorMath.blend;

public final class IndicatorDrawable extends ProgressDrawable {

    public FallbackDrawable fallbackDrawable;
    public Painter drawer;
    public IndicatorState state;

    public IndicatorDrawable(Context context, IndicatorSpec spec) {
        super(context, spec);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart, boolean animate) {
        boolean b = super.setVisible(visible, restart, animate);
        
        // With animators off and a fallback set, the fallback's result replaces the superclass
        // result, and the state animation is neither cancelled nor restarted.
        if (areAnimatorsDisabled() && fallbackDrawable != null) {
            return fallbackDrawable.setVisible(visible, restart);
        }

        if (!isRunning() && state.animator != null)
            state.animator.cancel();

        // Restarts on an animated show, and on API 22 or lower on any show while animators are
        // enabled.
        if (visible && (animate || (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && !areAnimatorsDisabled())))
            state.restart();

        return b;
    }

    @Override
    public void draw(Canvas canvas) {

        Rect clipBounds = new Rect();
        if (getBounds().isEmpty() || !isVisible() || !canvas.getClipBounds(clipBounds))
            return; // Nothing to draw.

        // If animators are off but no fallback is set, drawing falls through to the normal segment
        // path.
        if (areAnimatorsDisabled()) {
            if (fallbackDrawable != null) {
                fallbackDrawable.setBounds(getBounds());
                DrawHelper.setTint(fallbackDrawable, spec.colors[0]);
                fallbackDrawable.draw(canvas);
                return;
            }
        }

        canvas.save();

        drawer.drawTrack(canvas, getBounds(),
                getCurrentProgress(),
                showAnimator != null && showAnimator.isRunning(),
                hideAnimator != null && hideAnimator.isRunning());

        float segmentStart, segmentEnd;
        final int gap = spec.gap;
        int gapTrackColor = super.trackColor;
        Paint paint = super.paint;

        // With no gap, one full 0 to 1 background segment is drawn; with a gap, a wrap-around
        // piece runs from the last segment's end to the first segment's start plus 1, e.g. 0.9 to
        // 1.1 when they end at 0.9 and start at 0.1. This branch needs state.segments to be
        // non-empty.
        if (gap == 0) {
            segmentStart = 0;
            segmentEnd = 1;
            drawer.drawSegment(
                    canvas, paint,
                    segmentStart, segmentEnd,
                    blend(spec.color, gapTrackColor),
                    0, 0
            );
        } else {
            SparseFlags first = (SparseFlags) ((ArrayList) state.segments).get(0);
            SparseFlags last = (SparseFlags) ((ArrayList) state.segments).get(((ArrayList) state.segments).size() - 1);
            segmentEnd = 1;
            drawer.drawSegment(
                    canvas, paint,
                    last.end, first.start + segmentEnd,
                    blend(spec.color, 0),
                    gap, gap
            );
            // Zeroed so the gaps drawn between segments in the loop below use the same blend with
            // 0 as the wrap-around piece.
            gapTrackColor = 0;
        }

        for (int i = 0; i < ((ArrayList) state.segments).size(); i++) {
            SparseFlags segment = (SparseFlags) ((ArrayList) state.segments).get(i);
            this.drawer.drawSegment(
                    canvas, paint,
                    segment.start, segment.end,
                    blend(segment.color, super.trackColor),
                    0, 0
            );

            // Each gap piece spans from the previous segment's end to this segment's start, so n
            // segments yield n - 1 such pieces.
            if (i > 0 && gap > 0) {
                SparseFlags previous = (SparseFlags) ((ArrayList) state.segments).get(i - 1);
                this.drawer.drawSegment(
                        canvas, paint,
                        previous.end, segment.start,
                        blend(spec.color, gapTrackColor),
                        gap, gap
                );
            }
        }

        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return drawer.getSize();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawer.getSize();
    }

    public boolean areAnimatorsDisabled() {
        // Animations count as disabled only when owner is set and the global animator duration
        // scale reads exactly 0, with 1 used when the setting is absent.
        return owner != null && Settings.Global.getFloat(
                context.getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1) == 0;
    }
}
