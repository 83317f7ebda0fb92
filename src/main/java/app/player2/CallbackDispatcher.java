/*
 * Merges many unrelated callback interfaces into one class. The int kind picks which behaviour
 * runs, and target holds the object that behaviour casts and acts on. Methods with a single role
 * cast target straight away, while accept and onFileDownloaded branch on kind. A caller must pair
 * each kind with a target of the matching type, because every branch casts target without a check
 * and a mismatch fails with ClassCastException. Session-id replies take the session's monitor
 * before storing the token and posting its timeout task to the worker handler.
 */
package app.player2;

import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.ralronia.aegis.cast.internal.CustomExpandedControlsActivity;

import com.google.common.collect.ImmutableList;

import org.json.JSONException;
import org.json.JSONObject;

import v0.TrackGroup;

public final class CallbackDispatcher implements W0.m_2, app.download.FileDownloadCallback, app.player.options.OnSegmentSelectedListener, b1.f_2, q5.c_2, A3.d_2, com.google.common.base.Function, w5.c_2, y0.Provider {
    // selects which of the merged callbacks this instance serves
    public final int kind;
    /**
     * Object that each method casts to the type its kind expects; it is set once in the
     * constructor and not checked until used.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles a session-id reply for kind 14. A null id only logs an error. Otherwise the token is
     * stored and the timeout task posted while holding the session's monitor, so code that locks
     * the same object sees both steps together.
     */
    private void handleSessionId(String sessionId) {
        telemetry.PlaybackSession handler = (telemetry.PlaybackSession) this.target;
        if (sessionId == null) {
            Log.e("DefaultSH", "sessid not obtained");
        } else {
            String manufacturer = telemetry.DeviceInfo.manufacturer;
            synchronized (handler) {
                handler.setSessionToken(sessionId);
                handler.workerHandler.post(handler.timeoutTask);
            }
        }
    }

    /**
     * Forwards the value to the target, which must be a Kotlin Function1.
     */
    @Override
    public void a(Object value) {
        int uiState = CustomExpandedControlsActivity.uiState;
        ((kotlin.jvm.functions.Function1) target).invoke(value);
    }

    /**
     * Kind 12 wraps the cue batch in an entry and stores it on the target. Any other kind appends
     * the raw batch to the target, which must be a Guava ImmutableList.Builder.
     */
    @Override
    public void accept(Object value) {
        int kind = this.kind;
        y1.c_2 cuesWithTiming = (y1.c_2) value;
        switch (kind) {
            case 12:
                {
                    y1.j subtitle = (y1.j) this.target;
                    // The entry keeps the batch's b field and the result of y1.b_2.a, which is
                    // built from the batch's a and c fields.
                    y1.i_2 entry = new y1.i_2(cuesWithTiming.b, y1.b_2.a(cuesWithTiming.a, cuesWithTiming.c));
                    subtitle.c.add(entry);
                    long limit = subtitle.j;
                    // The entry is passed on to b when j holds the sentinel Long.MIN_VALUE + 1, or
                    // when the entry's b is at or past j. For example, with j = 5000 an entry with
                    // b = 4999 is only stored, while b = 5000 is also passed to b.
                    if (limit == -9223372036854775807L || cuesWithTiming.b >= limit) {
                        subtitle.b(entry);
                    }
                    return;
                }
            default:
                ((ImmutableList.Builder) this.target).add(cuesWithTiming);
                return;
        }
    }

    /**
     * Identity function: it returns the same object, but the cast makes any input that is not a
     * v1.p_2 fail with ClassCastException.
     */
    @Override
    public Object apply(Object value) {
        v1.p_2 result = (v1.p_2) value;
        return result;
    }

    /**
     * Moves the overlay to the SEEK step and passes the player to K5.h_2.b, then seeks to the
     * chosen cue's start time. Finally it dismisses the caption search dialog if one is open.
     */
    @Override
    public void onSegmentSelected(app.subtitle.SubtitleCue option) {
        app.player.options.VdoControlOverlay controller = (app.player.options.VdoControlOverlay) this.target;
        controller.advanceStep(overlay.OverlayStep.SEEK);
        VdoPlaybackController player = controller.player;
        K5.h_2.b(player);
        player.seekTo(option.startTime);
        Dialog dialog = controller.captionSearchDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The field is cleared even when it was already null, so a later selection cannot dismiss
        // a dialog that was already closed.
        controller.captionSearchDialog = null;
    }

    /**
     * Kind 2 only sets the target BooleanRef to true and ignores the argument. Kind 14 goes to
     * handleSessionId. Any other kind treats the argument as a session id for an
     * OfflinePlaybackSession target.
     */
    @Override
    public void onFileDownloaded(String sessionId) {
        switch (this.kind) {
            case 2:
                ((kotlin.jvm.internal.Ref.BooleanRef) this.target).element = true;
                return;
            case 14:
                handleSessionId(sessionId);
                return;
            default:
                {
                    telemetry.OfflinePlaybackSession handler = (telemetry.OfflinePlaybackSession) this.target;
                    if (sessionId == null) {
                        Log.e("DownloadSH", "sessid not obtained");
                    } else {
                        String manufacturer = telemetry.DeviceInfo.manufacturer;
                        synchronized (handler) {
                            handler.setSessionToken(sessionId);
                            handler.workerHandler.post(handler.timeoutTask);
                        }
                        String contentId = handler.contentId;
                        // Both tasks go to the same worker handler without delay, so the timeout
                        // task is queued ahead of the DispatchRunnable with code 24 for this
                        // content id and session.
                        handler.workerHandler.post(new app.download.DispatchRunnable(handler, contentId, sessionId, 24));
                    }
                    return;
                }
        }
    }

    /**
     * Reports whether the view is an instance of any class in the target array; an empty array
     * gives false.
     */
    @Override
    public boolean d(View view) {
        for (int index = 0; index < ((Class[]) this.target).length; ++index) {
            if (((Class[]) this.target)[index].isInstance(view)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Scales a time in microseconds by the target's e field: timeUs * e / 1000000 is passed to
     * y0.Util.k with the bounds 0 and j - 1. For example, e = 44100 and timeUs = 500000 give 22050
     * as the first argument.
     */
    @Override
    public long e(long timeUs) {
        b1.s_2 metadata = (b1.s_2) this.target;
        return y0.Util.k(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L);
    }

    /**
     * Reads the handled flag from a JSON reply. A null reply or a JSONException leaves it false.
     * The target is itself a CallbackDispatcher, and its target receives the result through m.
     */
    @Override
    public void f(Object reply) {
        boolean handled = false;
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }

        ((G3.c_2) ((CallbackDispatcher) this.target).target).m(handled);
    }

    /**
     * Creates one W0.g_2 per track in the group, each paired with the formatSupport value at the
     * same index. formatSupport needs at least trackGroup.a entries, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public ImmutableList g(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        ImmutableList.Builder builder = ImmutableList.builder();

        for (int trackIndex = 0; trackIndex < trackGroup.a; ++trackIndex) {
            int support = formatSupport[trackIndex];
            W0.j parameters = (W0.j) this.target;
            builder.add(new W0.g_2(rendererIndex, trackGroup, trackIndex, parameters, support));
        }

        return builder.build();
    }

    /**
     * Stores the option on the target view and applies the default caption style from its config,
     * if any, to the view's thumbnailView. With no style, a custom style is reset. Otherwise the
     * colours are set first, then the font size.
     */
    public void applyStyle(player.model.PlayerOption info) {
        CalvaRixView view = (CalvaRixView) this.target;
        view.trackInfo = info;
        app.fetch.PlaybackStateHolder config = info.playerConfig;
        app.fetch.PlaybackConfig ui;
        app.fetch.CaptionStyle style;
        if (config != null && (ui = config.config) != null) {
            style = ui.defaultCaptionStyles;
        } else {
            style = null;
        }

        app.playback.ThumbnailView captionView = view.thumbnailView;
        if (captionView != null) {
            if (style == null) {
                if (captionView.hasCustomStyle()) {
                    captionView.resetStyle();
                }
            } else {
                String textColor = style.color;
                // -1 is opaque white as an ARGB int; it stays the text colour when parsing throws.
                int foreground = -1;

                try {
                    foreground = Color.parseColor(textColor);
                } catch (Exception e) {
                    // unparsable color keeps the default
                }

                String backgroundColor = style.backgroundColor;
                // -16777216 is opaque black as an ARGB int; it stays the background when parsing
                // throws.
                int background = -16777216;

                try {
                    background = Color.parseColor(backgroundColor);
                } catch (Exception e) {
                    // unparsable color keeps the default
                }

                captionView.setStyle(new M1.d_2(foreground, background, 0, 0, -1, null));
                float fontSize = style.captionMaxFont;
                // A captionMaxFont of 0 leaves the font untouched. The scale factor is only
                // updated together with a changed size, and the view is only invalidated in that
                // case.
                if (fontSize != 0.0F) {
                    Float fontSizeFraction = style.captionScaleFactor;
                    if (captionView.fontSize != fontSize) {
                        captionView.fontSize = fontSize;
                        captionView.fontSizeFraction = fontSizeFraction;
                        captionView.invalidate();
                    }
                }
            }
        }

    }
}
