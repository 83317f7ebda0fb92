/*
 * Draws chapter markers and a pair of clip markers over the seek track and forwards its own seek
 * events to the owning VdoControlOverlay. setMarkers stores chapters, a duration in seconds and
 * the drawables that onDraw needs. clipStart, clipEnd and clippingUiDisabled govern the clip
 * markers. The bar is registered as its own change listener. Each handler reaches the overlay
 * through the ControlViewClickListener stored by setSeekBarChangeListener. From there it updates
 * the scrubbing state, label positions, chapter title and button visibility, and it seeks on
 * release. Key presses are mapped onto start and stop tracking.
 */
package com.ralronia.aegis.ui.view.internal;

import app.fetch.PlaybackConfig;

import G.i_2;

import K5.h_2;

import app.player.PlayerInitAction;

import player.model.Chapter;

import Q5.l_2;

import app.player.options.ControlViewCallbacks;
import app.player.options.ControlViewClickListener;
import app.player.options.VdoControlOverlay;

import app.player2.VdoPlaybackController;

import app.util.Formatter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralronia.aegis.R;

import java.util.ArrayList;
import java.util.List;

import p.D_2;

public class CustomAppCompatSeekbar extends D_2 implements SeekBar.OnSeekBarChangeListener {
    /**
     * Each startTime is parsed with Long.parseLong in onDraw, so a non-numeric start throws during
     * drawing.
     */
    public ArrayList<Chapter> markers;
    /**
     * Must be a ControlViewClickListener: every handler casts it, and any other implementation
     * throws ClassCastException.
     */
    public ControlViewCallbacks callback;

    /**
     * Positions on the track are computed as seconds * trackWidth / durationSeconds.
     */
    public long durationSeconds;
    public Drawable markerDrawable;
    public Drawable clipDrawable;
    public Paint markerPaint;
    /**
     * Clip bounds are divided by 1000 in onDraw, while onProgressChanged compares them directly
     * with raw progress.
     */
    public long clipStart = -1;
    public long clipEnd = -1;
    /**
     * Starts true, so clip markers stay hidden until setClippingUiDisabled(false);
     * onProgressChanged sets it back to true when progress leaves the clip.
     */
    public boolean clippingUiDisabled = true;
    public int clipColor = Color.WHITE;

    public CustomAppCompatSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The bar listens to itself; outside code supplies its overlay callback through
        // setSeekBarChangeListener instead.
        super.setOnSeekBarChangeListener(this);
    }

    public final void setMarkers(ArrayList<Chapter> markers, long durationMillis) {
        this.markers = markers;
        // Integer division drops the remainder; for example, 90500 becomes 90.
        durationSeconds = durationMillis / 1000;
        // Both drawables are loaded only here, so markers and clip markers must not be drawn
        // before setMarkers has run.
        markerDrawable = i_2.a(getResources(), R.drawable.chapter_timeline_marker, getContext().getTheme());
        clipDrawable = i_2.a(getResources(), R.drawable.timeline_clip_marker, getContext().getTheme());

        markerPaint = new Paint();
        markerPaint.setColor(Color.parseColor("#cc000000"));
        markerPaint.setStrokeWidth(10);
        markerPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        invalidate();

    }

    public void setClippingUiDisabled(boolean disabled) {
        this.clippingUiDisabled = disabled;
    }

    public void setSeekBarChangeListener(ControlViewCallbacks seekBarChangeCallback) {
        this.callback = seekBarChangeCallback;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Chapter markers are drawn before super.onDraw, so the track and thumb paint over them.
        if (markers != null && !markers.isEmpty()) {
            List<Chapter> markers = this.markers;
            if (markers != null) {
                int size = markers.size();
                // A single chapter draws nothing; n chapters draw n markers, the first at chapter
                // 0's start.
                if (size > 1) {
                    int markerWidth = markerDrawable.getIntrinsicWidth();
                    int markerHeight = markerDrawable.getIntrinsicHeight();
                    // Bounds are centred on the origin at half the intrinsic size each way; a
                    // negative intrinsic size falls back to 1.
                    int mw = markerWidth >= 0 ? markerWidth / 2 : 1;
                    int mh = markerHeight >= 0 ? markerHeight / 2 : 1;
                    markerDrawable.setBounds(-mw, -mh, mw, mh);
                    float trackWidth = (float) this.getWidth() - (float) this.getPaddingStart() - (float) this.getPaddingEnd();
                    // Example: a start of 30, a duration of 120, a 400 px track and 20 px start
                    // padding give 30*400/120+20 = 120 px.
                    float translateX = Long.parseLong(markers.get(0).startTime) * trackWidth / durationSeconds + (float) this.getPaddingStart();
                    int markerCanvasState = canvas.save();
                    canvas.translate(translateX, (float) this.getHeight() / 2.0F);

                    for (int i = 1; i < size; ++i) {
                        markerDrawable.draw(canvas);
                        // Each step moves by the gap between consecutive starts, so positions
                        // accumulate; unsorted chapters would step backward.
                        canvas.translate((Long.parseLong(markers.get(i).startTime) - Long.parseLong(markers.get(i - 1).startTime)) * trackWidth / durationSeconds, 0.0F);
                    }

                    markerDrawable.draw(canvas);
                    // Restores the canvas so super.onDraw draws untranslated.
                    canvas.restoreToCount(markerCanvasState);
                }
            }
        }


        super.onDraw(canvas);

        // Clip markers are drawn after super.onDraw, on top of the track.
        if (!this.clippingUiDisabled) {
            clipDrawable.setColorFilter(clipColor, PorterDuff.Mode.SRC_IN);

            long clipStartSeconds = clipStart / 1000;
            long clipEndSeconds = clipEnd / 1000;

            if (clipStartSeconds <= durationSeconds && clipStartSeconds != -1) {
                long sliderClipEndPosition;
                // An end past the duration is clamped when the start lies inside it; for example,
                // a start of 50 s, an end of 200 s and a duration of 120 s place the end marker at
                // 120 s.
                if (clipStartSeconds < durationSeconds && clipEndSeconds > durationSeconds) {
                    sliderClipEndPosition = (int) durationSeconds;
                } else {
                    sliderClipEndPosition = clipEndSeconds;
                }

                ArrayList<Long> positions = new ArrayList<>();
                positions.add(clipStartSeconds);
                positions.add(sliderClipEndPosition);
                int markerWidth = clipDrawable.getIntrinsicWidth();
                int markerHeight = clipDrawable.getIntrinsicHeight();
                // Unlike chapter markers, these bounds extend the full intrinsic size each way, so
                // the marker is twice its intrinsic size.
                int mw = markerWidth >= 0 ? markerWidth : 1;
                int mh = markerHeight >= 0 ? markerHeight : 1;
                clipDrawable.setBounds(-mw, -mh, mw, mh);
                float trackWidth = (float) this.getWidth() - (float) this.getPaddingStart() - (float) this.getPaddingEnd();
                float translateX = positions.get(0) * trackWidth / durationSeconds + (float) this.getPaddingStart();
                int markerCanvasState = canvas.save();
                canvas.translate(translateX, 0);

                // Moves to the bottom edge; centerX of these symmetric bounds is 0, so x is
                // unchanged.
                canvas.translate((float) clipDrawable.getBounds().centerX(), this.getHeight());
                clipDrawable.draw(canvas);

                // centerY is also 0, so the end marker sits at the same height as the start
                // marker.
                canvas.translate((positions.get(1) - positions.get(0)) * trackWidth / durationSeconds, clipDrawable.getBounds().centerY());
                clipDrawable.draw(canvas);
                canvas.save();
                // Restoring to the saved count also discards the extra save just above.
                canvas.restoreToCount(markerCanvasState);
            }

        }

    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus ends a scrub: the bar snaps back to currentProgress unless a seek is
        // pending, the preview hides and the bars reappear.
        if (!focused) {
            ControlViewCallbacks callbackRef = this.callback;
            if (callbackRef != null) {
                VdoControlOverlay overlay = ((ControlViewClickListener) callbackRef).controlView;
                overlay.scrubbing = false;
                if (!overlay.isSeekPending()) {
                    overlay.seekBar.setProgress(overlay.currentProgress);
                }
                VdoControlOverlay.hideSeekPreview(overlay);
                overlay.showBars();
            }

        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Space, Enter and D-pad centre end tracking, which seeks; any other key, arrows included,
        // starts tracking and hides the transport buttons, and the key still reaches super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_SPACE: // 62
            case KeyEvent.KEYCODE_ENTER: // 66
            case KeyEvent.KEYCODE_DPAD_CENTER: // 23
                this.onStopTrackingTouch(this);
                break;
            default:
                this.onStartTrackingTouch(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        ControlViewCallbacks callbackRef = this.callback;
        // Only user changes move labels and the chapter title; programmatic updates skip straight
        // to the clip check.
        if (callbackRef != null && fromUser) {
            VdoControlOverlay overlay = ((ControlViewClickListener) callbackRef).controlView;
            PlayerInitAction previewAction = overlay.previewAction;
            long position = i;
            if (previewAction != null) previewAction.invoke(position);
            CustomAppCompatSeekbar bar = overlay.seekBar;
            int max = bar.getMax();
            AppCompatTextView chapterTitleView = overlay.chapterTitleView;
            View seekPreviewView = overlay.seekPreviewView;
            AppCompatTextView seekTimeView = overlay.seekTimeView;
            float offset = 0.0F;
            // A max of 0 leaves offset at 0 and avoids dividing by it.
            if (max != 0) {
                // Keeps the labels over the thumb without running past the ends of the bar.
                int labelWidth;
                int labelShift;
                // The preview gets no shift; for text labels the shift cancels the half-width, so
                // in the middle range offset equals thumbX.
                if (overlay.seekPreviewEnabled) {
                    labelWidth = seekPreviewView.getWidth();
                    labelShift = 0;
                } else if (chapterTitleView.getText() != null
                        && l_2.n0(chapterTitleView.getText()).length() > 0) {
                    labelWidth = chapterTitleView.getWidth();
                    labelShift = labelWidth / 2;
                } else {
                    labelWidth = seekTimeView.getWidth();
                    labelShift = labelWidth / 2;
                }
                int barWidth = bar.getWidth();
                int halfLabel = labelWidth / 2;
                int rightLimit = barWidth - halfLabel;
                float thumbX = i * (float) barWidth / max;
                // Example: a 600 px bar, a max of 1000, i of 500 and a 200 px preview give thumbX
                // 300, which lies between 100 and 500, so offset = 300 - 100 = 200.
                if (thumbX < halfLabel) {
                    offset = 0.0F + labelShift;
                } else if (thumbX >= rightLimit) {
                    // Near the right end the label is pinned so its right edge meets the bar's
                    // width, plus any shift.
                    offset = (float) barWidth - labelWidth + labelShift;
                } else {
                    offset = thumbX - (float) halfLabel + labelShift;
                }
            }
            seekPreviewView.setTranslationX(offset);
            seekTimeView.setTranslationX(offset);
            chapterTitleView.setTranslationX(offset);
            seekTimeView.setText(Formatter.formatTime(i));
            // The title shows only when a chapter covers the position, chapters are enabled and no
            // ad is playing; every other case hides it.
            String chapterTitle = VdoControlOverlay.chapterTitleAt(overlay, position);
            if (chapterTitle != null) {
                PlaybackConfig config = overlay.playerOptions;
                if (config != null && Boolean.TRUE.equals(config.chaptersEnabled)) {
                    VdoPlaybackController controller = overlay.player;
                    h_2.b(controller);
                    if (!controller.isPlayingAd()) {
                        chapterTitleView.setText(chapterTitle);
                        chapterTitleView.setVisibility(View.VISIBLE);
                    } else {
                        chapterTitleView.setVisibility(View.GONE);
                    }
                } else {
                    chapterTitleView.setVisibility(View.GONE);
                }
            } else {
                chapterTitleView.setVisibility(View.GONE);
            }
        }

        // Runs for every change, user or not; progress 0 never disables clipping, and leaving the
        // clip hides its markers until they are re-enabled.
        if (i > 0 && (i < this.clipStart || i > this.clipEnd)) {
            this.clippingUiDisabled = true;
            this.invalidate();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        ControlViewCallbacks callbackRef = this.callback;
        if (callbackRef != null) {
            getProgress();
            VdoControlOverlay overlay = ((ControlViewClickListener) callbackRef).controlView;
            // While scrubbing, the overlay's preview and time label show and the transport buttons
            // hide.
            overlay.scrubbing = true;
            if (overlay.seekPreviewEnabled) {
                overlay.seekPreviewView.setVisibility(View.VISIBLE);
                View container = overlay.seekPreviewContainer;
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
            }
            VdoPlaybackController controller = overlay.player;
            h_2.b(controller);
            boolean playingAd = controller.isPlayingAd();
            View timeView = overlay.seekTimeView;
            if (!playingAd) {
                timeView.setVisibility(View.VISIBLE);
            } else {
                timeView.setVisibility(View.INVISIBLE);
            }
            timeView.setVisibility(View.VISIBLE);
            overlay.seekBackView.setVisibility(View.INVISIBLE);
            overlay.seekForwardView.setVisibility(View.INVISIBLE);
            overlay.playPauseButton.setVisibility(View.INVISIBLE);
            overlay.previousButton.setVisibility(View.INVISIBLE);
            overlay.nextButton.setVisibility(View.INVISIBLE);
            overlay.settingsButton.setVisibility(View.INVISIBLE);
            // Cancels the pending auto-hide so the controls stay up during the drag.
            overlay.removeCallbacks(overlay.hideControlsRunnable);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        ControlViewCallbacks callbackRef = this.callback;
        if (callbackRef != null) {
            // The final progress becomes the seek target; a null player skips the seek, but the
            // preview still hides and the bars return.
            int progress = this.getProgress();
            VdoControlOverlay overlay = ((ControlViewClickListener) callbackRef).controlView;
            overlay.scrubbing = false;
            VdoPlaybackController controller = overlay.player;
            if (controller != null) {
                controller.seekTo(progress);
            }
            VdoControlOverlay.hideSeekPreview(overlay);
            overlay.showBars();
        }
    }
}
