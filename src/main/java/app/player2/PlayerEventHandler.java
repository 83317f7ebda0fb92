/*
 * Fans each PlaybackListener callback out to one of three receivers picked by kind: a
 * CalvaRixSupportFragment, a CalvaRixUiFragment or a VdoControlOverlay, each cast from target at
 * the point of use. The support fragment reacts only to errors, subtitle cues and preparation. The
 * UI fragment mostly logs, but it also handles audio focus, DRM registration, analytics session
 * lookup and cast handoff. The overlay drives its seek bar, time labels, captions, error view and
 * control buttons. For the overlay, onMediaLoaded resets the views and onMediaPrepared stores
 * clipRange, which onSeek later reads for clipEnd, so preparation must come before clip-aware
 * seeks.
 */
package app.player2;

import android.app.ActivityManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.B_2;

import com.ralronia.aegis.player.CalvaRixSupportFragment;
import com.ralronia.aegis.ui.view.internal.CustomAppCompatSeekbar;

import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.NoSuchElementException;

import org.json.JSONException;

import app.download2.AudioFocusHolder;
import app.playback.ActionCallback;
import checks.ArgChecker;
import common.Constants;
import common.EventListener;
import app.fetch.PlaybackConfig;
import app.player.options.VdoControlOverlay;
import app.download3.DrmManager;
import format.Formatter;
import app.media.MultiHolder;
import player.model.ErrorInfo;
import player.model.PlayerOption;
import player.model.Track;
import app.player3.AudioFocusCallback;
import app.player3.ListResultCallback;
import app.player3.CalvaRixUiFragment;
import telemetry.SessionRegistry;
import castframework.SessionHolder;
import j3.Preconditions;

/**
 * Keeps no state beyond the kind and target fixed in the constructor. Every callback that touches
 * target casts it to the type selected by kind, so a mismatched pair fails with ClassCastException
 * on the first such callback.
 */
public final class PlayerEventHandler implements PlaybackListener {
    // Selects the target: 0 is a CalvaRixSupportFragment, 1 a CalvaRixUiFragment, anything else a VdoControlOverlay.
    public final int kind;
    /**
     * Typed as Object so one class can serve all three kinds; it must be an instance of the type
     * that kind selects.
     */
    public final Object target;

    /**
     * Nothing checks that obj matches i, so callers must pair them correctly.
     */
    public PlayerEventHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void onBufferEnd(long j) {
    }

    private final void onBufferStart(long j) {
    }

    private final void onItemError(MediaItem mediaItem, ErrorInfo errorInfo) {
    }

    private final void onItemPrepared(MediaItem mediaItem) {
    }

    private final void onItemReady(MediaItem mediaItem) {
    }

    private final void onOptionChanged(PlayerOption playerOption) {
    }

    private final void onMediaSelected(PlayerOption playerOption) {
    }

    private final void onPlayPaused() {
    }

    private final void onPlayStarted() {
    }

    private final void onSeekEnd(long j) {
    }

    private final void onSeekStart(long j) {
    }

    private final void updateAudioFocus(int i, boolean z) {
    }

    private final void applyTracks(Track[] trackArr, Track[] trackArr2) {
    }

    private final void applySpeed(float f) {
    }

    /**
     * Kind 0 ignores the change. Kind 1 requests or releases audio focus and records
     * playWhenReady, unless the fragment still has pendingStart set. Other kinds refresh the
     * play/pause icon, show the progress view only in state 2, and apply any deferred seek once
     * state 3 arrives.
     */
    @Override // app.player2.PlaybackListener
    public final void onPlaybackStateChanged(int playbackState, boolean playWhenReady) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                int wantsFocus = 0;
                // Audio focus is wanted only while playWhenReady is set and the state is none of
                // 1, 2 or 4. For example, state 3 with playWhenReady yields wantsFocus = 1, while state 2
                // (buffering) with playWhenReady yields 0.
                if (playbackState != 1 && playbackState != 4 && playbackState != 2 && playWhenReady) {
                    wantsFocus = 1;
                }
                CalvaRixUiFragment calvaRixUiFragment = (CalvaRixUiFragment) this.target;
                // While pendingStart is true the whole event is dropped, including the
                // playWhenReady copy at the end. The stored flag can therefore lag behind the
                // player until an event arrives after pendingStart clears.
                if (!calvaRixUiFragment.pendingStart) {
                    if (wantsFocus != 0) {
                        AudioFocusHolder audioFocusHolder = calvaRixUiFragment.audioFocusHelper;
                        if (audioFocusHolder != null) {
                            // The holder keeps the AudioManager only weakly. A missing or cleared
                            // reference means no request is made; only the log line is written.
                            WeakReference weakReference = (WeakReference) audioFocusHolder.first;
                            if (weakReference == null || weakReference.get() == null) {
                                Log.i("CalvaRixUIFragment", "Audio focus not granted");
                            } else {
                                AudioManager audioManager = (AudioManager) weakReference.get();
                                boolean focusDenied;
                                // From API 26 (Build.VERSION_CODES.O) the prebuilt
                                // AudioFocusRequest in third is used. Older releases fall back to
                                // the deprecated listener-based call, with the callback in second,
                                // STREAM_MUSIC and AUDIOFOCUS_GAIN. Any result other than
                                // AUDIOFOCUS_REQUEST_GRANTED counts as denied and is only logged.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    focusDenied = AudioManager.AUDIOFOCUS_REQUEST_GRANTED != audioManager.requestAudioFocus((AudioFocusRequest) audioFocusHolder.third);
                                } else {
                                    focusDenied = AudioManager.AUDIOFOCUS_REQUEST_GRANTED != audioManager.requestAudioFocus((AudioFocusCallback) audioFocusHolder.second, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                                }
                                if (focusDenied) {
                                    Log.i("CalvaRixUIFragment", "Audio focus not granted");
                                }
                            }
                        } else {
                            Log.i("CalvaRixUIFragment", "Audio focus not granted");
                        }
                    } else if (playbackState == 4) {
                        AudioFocusHolder audioFocusHolder2 = calvaRixUiFragment.audioFocusHelper;
                        if (audioFocusHolder2 != null) {
                            audioFocusHolder2.abandonAudioFocus2();
                        }
                    }
                    calvaRixUiFragment.playWhenReady = playWhenReady;
                    return;
                }
                return;
            default:
                VdoControlOverlay vdoControlOverlay = (VdoControlOverlay) this.target;
                vdoControlOverlay.updatePlayPauseIcon();
                vdoControlOverlay.setProgressVisible(playbackState == 2);
                // A queued seek is applied on the first state-3 event: the stored offset is added
                // to the current position and clamped between 0 and the buffered position. For
                // example, position 5000, offset 10000 and buffered 12000 seek to 12000, while
                // position 3000 with offset -5000 seeks to 0.
                if (playbackState == 3 && vdoControlOverlay.isSeekPending) {
                    if (vdoControlOverlay.pendingSeekOffset != 0) {
                        VdoPlaybackController vdoPlaybackController = vdoControlOverlay.player;
                        Long currentPosition = vdoPlaybackController != null ? vdoPlaybackController.getCurrentPosition() : null;
                        // If no position is available, the offset is still cleared below, so the
                        // queued seek is dropped rather than retried.
                        if (currentPosition != null && vdoControlOverlay.player != null) {
                            long longValue = currentPosition.longValue() + vdoControlOverlay.pendingSeekOffset;
                            VdoPlaybackController vdoPlaybackController2 = vdoControlOverlay.player;
                            ArgChecker.requireNonNull(vdoPlaybackController2);
                            vdoControlOverlay.player.seekTo(Math.max(0L, Math.min(longValue, vdoPlaybackController2.getBufferedPosition())));
                        }
                        vdoControlOverlay.pendingSeekOffset = 0L;
                    }
                    // isSeekPending is cleared whenever state 3 arrives with it set, even when the
                    // offset was zero and no seek was issued.
                    vdoControlOverlay.isSeekPending = false;
                    return;
                }
                return;
        }
    }

    /**
     * Receives the playback position j. Kind 1 ignores it just as kind 0 does. The overlay
     * refreshes its time display, then, unless pendingUpdate or keepProgressHidden is set, moves
     * the seek bar and shows the caption for j. Last, it pauses near the clip end.
     */
    @Override // app.player2.PlaybackListener
    public final void onSeek(long j) {
        int i = this.kind;
        if (i == 0) {
            return;
        }
        if (i != 1) {
            // The time display refreshes on every call, even while the seek bar itself is held
            // back by the flags below.
            VdoControlOverlay vdoControlOverlay = (VdoControlOverlay) this.target;
            vdoControlOverlay.updateTimeDisplay();
            CustomAppCompatSeekbar customAppCompatSeekbar = vdoControlOverlay.seekBar;
            if (!vdoControlOverlay.pendingUpdate && !vdoControlOverlay.keepProgressHidden) {
                // The long position is narrowed to int for both the seek bar and the cached
                // seekbarProgress, so the two always hold the same value.
                int i2 = (int) j;
                customAppCompatSeekbar.setProgress(i2);
                vdoControlOverlay.seekbarProgress = i2;
                VdoPlaybackController vdoPlaybackController = vdoControlOverlay.player;
                ArgChecker.requireNonNull(vdoPlaybackController);
                // Live streams return here after the seek bar moves. No caption is looked up for
                // them, and the clip-end check further down is skipped as well.
                if (vdoPlaybackController.isLive()) {
                    return;
                }
                // A caption is shown only when one exists for j and captionsEnabled is exactly
                // Boolean.TRUE. A null config, or a null or false flag, hides both the panel and
                // its text, just as a missing caption does.
                String findCaptionText = VdoControlOverlay.findCaptionText(vdoControlOverlay, j);
                if (findCaptionText != null) {
                    PlaybackConfig playbackConfig = vdoControlOverlay.playerOptions;
                    if (playbackConfig == null || !Boolean.TRUE.equals(playbackConfig.captionsEnabled)) {
                        vdoControlOverlay.captionPanel.setVisibility(View.GONE);
                        vdoControlOverlay.subtitleText.setVisibility(View.GONE);
                    } else {
                        vdoControlOverlay.subtitleText.setText(findCaptionText);
                        vdoControlOverlay.subtitleText.setVisibility(View.VISIBLE);
                        vdoControlOverlay.captionPanel.setVisibility(View.VISIBLE);
                    }
                } else {
                    vdoControlOverlay.captionPanel.setVisibility(View.GONE);
                    vdoControlOverlay.subtitleText.setVisibility(View.GONE);
                }
            }
            // Clip-end pause: when j lies within 500 of clipRange.clipEnd on either side, playback
            // is paused and setClippingUiDisabled(true) is called on the seek bar, whose
            // clippingUiDisabled flag gates this block. For example, clipEnd 10000 pauses for any
            // j from 9500 to 10500, but not for j 9400.
            if (!customAppCompatSeekbar.clippingUiDisabled) {
                MediaItem mediaItem = vdoControlOverlay.clipRange;
                Long l = null;
                Long clipEnd = mediaItem != null ? mediaItem.clipEnd : null;
                ArgChecker.requireNonNull(clipEnd);
                long longValue = clipEnd.longValue() - 500;
                MediaItem mediaItem2 = vdoControlOverlay.clipRange;
                if (mediaItem2 != null) {
                    l = mediaItem2.clipEnd;
                }
                ArgChecker.requireNonNull(l);
                if (j <= l.longValue() + 500 && longValue <= j) {
                    VdoPlaybackController vdoPlaybackController2 = vdoControlOverlay.player;
                    if (vdoPlaybackController2 != null) {
                        vdoPlaybackController2.setPlayWhenReady(false);
                    }
                    customAppCompatSeekbar.setClippingUiDisabled(true);
                }
            }
        }
    }

    /**
     * Kind 1 only logs. The overlay shows its overlay layout, cancels auto-hide and moves focus to
     * lockButton, but only when showOverlay is exactly Boolean.TRUE; otherwise nothing changes.
     */
    @Override // app.player2.PlaybackListener
    public final void onMediaChanged(MediaItem mediaItem) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                Log.i("CalvaRixUIFragment", "onMediaEnded");
                return;
            default:
                VdoControlOverlay vdoControlOverlay = (VdoControlOverlay) this.target;
                PlaybackConfig playbackConfig = vdoControlOverlay.playerOptions;
                if (playbackConfig != null && Boolean.TRUE.equals(playbackConfig.showOverlay)) {
                    vdoControlOverlay.overlayLayout.setVisibility(View.VISIBLE);
                    vdoControlOverlay.cancelAutoHide();
                    vdoControlOverlay.lockButton.requestFocus();
                    return;
                }
                return;
        }
    }

    /**
     * The buffered amount j becomes the seek bar's secondary progress, narrowed to int. The update
     * is skipped while pendingUpdate is set, the same rule that holds back the primary progress in
     * onSeek.
     */
    @Override // app.player2.PlaybackListener
    public final void onBufferUpdate(long j) {
        int i = this.kind;
        if (i == 0) {
            return;
        }
        if (i != 1) {
            VdoControlOverlay vdoControlOverlay = (VdoControlOverlay) this.target;
            if (!vdoControlOverlay.pendingUpdate) {
                vdoControlOverlay.seekBar.setSecondaryProgress((int) j);
            }
        }
    }

    /**
     * Only the overlay kind reacts, by refreshing its time display.
     */
    @Override // app.player2.PlaybackListener
    public final void onPlaybackEnded() {
        if (this.kind == 0 || this.kind == 1) {
            return;
        }
        ((VdoControlOverlay) this.target).updateTimeDisplay();
    }

    /**
     * Kind 1 only logs. For the overlay, this returns every per-item element to its starting state
     * before onMediaPrepared fills it in: forceShowControls and the stored item are cleared, both
     * progress values and both time labels go to 0, the subtitle text is emptied and the
     * item-specific buttons and views are hidden.
     */
    @Override // app.player2.PlaybackListener
    public final void onMediaLoaded(MediaItem mediaItem) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return;
            case 1:
                Log.i("CalvaRixUIFragment", "onLoading");
                return;
            default:
                VdoControlOverlay vdoControlOverlay = (VdoControlOverlay) obj;
                vdoControlOverlay.forceShowControls = false;
                vdoControlOverlay.adState = null;
                // showPlaybackError receives null here, whereas onMediaError and onMediaWarning
                // pass the ErrorInfo.
                VdoControlOverlay.showPlaybackError(vdoControlOverlay, null);
                vdoControlOverlay.seekbarProgress = 0;
                ProgressBar progressBar = vdoControlOverlay.seekBar;
                progressBar.setProgress(0);
                progressBar.setSecondaryProgress(0);
                String d = Formatter.formatTime(0);
                vdoControlOverlay.currentTimeText.setText(d);
                vdoControlOverlay.totalTimeText.setText(Formatter.formatTime(0));
                vdoControlOverlay.previousButton.setVisibility(View.GONE);
                vdoControlOverlay.overflowButton.setVisibility(View.GONE);
                vdoControlOverlay.captionSearchButton.setVisibility(View.GONE);
                vdoControlOverlay.loadingIndicator.setVisibility(View.GONE);
                vdoControlOverlay.errorLayout.setVisibility(View.GONE);
                AppCompatTextView appCompatTextView = vdoControlOverlay.subtitleText;
                appCompatTextView.setText("");
                vdoControlOverlay.captionPanel.setVisibility(View.GONE);
                appCompatTextView.setVisibility(View.GONE);
                // The progress view stays visible after loadingIndicator is hidden, until a later
                // onPlaybackStateChanged sets it from the state.
                vdoControlOverlay.setProgressVisible(true);
                return;
        }
    }

    /**
     * Kind 0 may release o0, kind 1 logs the code and message, and the overlay records the failed
     * item and shows the error.
     */
    @Override // app.player2.PlaybackListener
    public final void onMediaError(MediaItem mediaItem, ErrorInfo errorInfo) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CalvaRixSupportFragment calvaRixSupportFragment = (CalvaRixSupportFragment) obj;
                if (calvaRixSupportFragment.k() != null) {
                    ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(runningAppProcessInfo);
                    // release() on o0 runs only when k() is non-null and the process importance,
                    // read through ActivityManager.getMyMemoryState, is anything other than 100,
                    // the value of RunningAppProcessInfo.IMPORTANCE_FOREGROUND. In the foreground
                    // nothing happens.
                    if (runningAppProcessInfo.importance != 100) {
                        calvaRixSupportFragment.o0.release();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // errorInfo is read with no null check for kind 1, so callers must pass one.
                Log.e("CalvaRixUIFragment", "onError code " + errorInfo.errorCode + ": " + errorInfo.errorMsg);
                return;
            default:
                // The failed item is kept in adState, and isDragging records whether errorCode is
                // in retryErrorCodes. Both are set before showPlaybackError renders the error.
                ArgChecker.requireNonNull(mediaItem, "vdoParams");
                VdoControlOverlay vdoControlOverlay = (VdoControlOverlay) obj;
                vdoControlOverlay.adState = mediaItem;
                vdoControlOverlay.isDragging = VdoControlOverlay.retryErrorCodes.contains(Integer.valueOf(errorInfo.errorCode));
                VdoControlOverlay.showPlaybackError(vdoControlOverlay, errorInfo);
                return;
        }
    }

    /**
     * Kind 0 ignores warnings even though it reacts to errors, and kind 1 logs them with the
     * onLoadError prefix. The overlay handles a warning exactly as onMediaError does, after both
     * arguments go through ArgChecker.requireNonNull.
     */
    @Override // app.player2.PlaybackListener
    public final void onMediaWarning(MediaItem mediaItem, ErrorInfo errorInfo) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return;
            case 1:
                Log.e("CalvaRixUIFragment", "onLoadError code: " + errorInfo.errorCode + ": " + errorInfo.errorMsg);
                return;
            default:
                ArgChecker.requireNonNull(mediaItem, "vdoParams");
                ArgChecker.requireNonNull(errorInfo, "errorDescription");
                VdoControlOverlay vdoControlOverlay = (VdoControlOverlay) obj;
                vdoControlOverlay.adState = mediaItem;
                vdoControlOverlay.isDragging = VdoControlOverlay.retryErrorCodes.contains(Integer.valueOf(errorInfo.errorCode));
                VdoControlOverlay.showPlaybackError(vdoControlOverlay, errorInfo);
                return;
        }
    }

    /**
     * trackArr holds the available tracks and trackArr2 the selected ones, going by kind 1's log
     * labels. Kind 1 logs the type-2 bitrates divided by 1000, so 2500000 appears as 2500. The
     * overlay scans only the selected tracks for a type-3 track, and a null array counts as having
     * none.
     */
    @Override // app.player2.PlaybackListener
    public final void onTracksChanged(Track[] trackArr, Track[] trackArr2) {
        ArrayList arrayList;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return;
            case 1:
                Log.i("CalvaRixUIFragment", "onTracksChanged");
                StringBuilder sb = new StringBuilder("available video bitrates: ");
                for (Track track : trackArr) {
                    // Each available type-2 track adds its rate followed by ", ". Several selected
                    // type-2 tracks are joined with no separator, for example 2500 kbps3000 kbps.
                    if (track.type == 2) {
                        sb.append(track.bitrate / 1000);
                        sb.append(" kbps, ");
                    }
                }
                Log.i("CalvaRixUIFragment", sb.toString());
                StringBuilder sb2 = new StringBuilder("selected video bitrate: ");
                for (Track track2 : trackArr2) {
                    if (track2.type == 2) {
                        sb2.append(track2.bitrate / 1000);
                        sb2.append(" kbps");
                    }
                }
                Log.i("CalvaRixUIFragment", sb2.toString());
                return;
            default:
                VdoControlOverlay vdoControlOverlay = (VdoControlOverlay) obj;
                boolean hasCaptionTrack = false;
                // The scan stops at the first type-3 track, so hasCaptionTrack only says whether
                // one exists, not how many.
                if (trackArr2 != null) {
                    int i2 = 0;
                    while (true) {
                        if (!(i2 < trackArr2.length)) {
                            break;
                        } else {
                            try {
                                Track track3 = trackArr2[i2];
                                i2++;
                                if (track3.type == 3) {
                                    hasCaptionTrack = true;
                                    break;
                                }
                            } catch (ArrayIndexOutOfBoundsException e) {
                                throw new NoSuchElementException(e.getMessage());
                            }
                        }
                    }
                }
                PlaybackConfig playbackConfig = vdoControlOverlay.playerOptions;
                // With a caption track and the overlay's own captionSearchEnabled flag set,
                // captionSearch is inserted at the front of allowedControls if absent. With no
                // caption track it is removed. Otherwise the list is left as is, for example with
                // a caption track but the overlay flag false. These edits persist in playerOptions
                // and onMediaPrepared reads them again.
                if (hasCaptionTrack && vdoControlOverlay.captionSearchEnabled && playbackConfig != null && (arrayList = playbackConfig.allowedControls) != null && !arrayList.contains("captionSearch")) {
                    PlaybackConfig playbackConfig2 = vdoControlOverlay.playerOptions;
                    if (playbackConfig2 != null) {
                        ArrayList arrayList2 = playbackConfig2.allowedControls;
                        if (arrayList2 != null) {
                            arrayList2.add(0, "captionSearch");
                        }
                    }
                } else if (!hasCaptionTrack && playbackConfig != null) {
                    ArrayList arrayList3 = playbackConfig.allowedControls;
                    if (arrayList3 != null) {
                        arrayList3.remove("captionSearch");
                    }
                }
                PlaybackConfig playbackConfig3 = vdoControlOverlay.playerOptions;
                // loadOtp runs only while the list still lacks captionSearch after the step above.
                // With a caption track, this means the overlay flag was false while the config's
                // captionSearchEnabled is Boolean.TRUE. That path returns without hiding
                // overflowButton, even when player is null.
                if (playbackConfig3 != null && Boolean.TRUE.equals(playbackConfig3.captionSearchEnabled)) {
                    PlaybackConfig playbackConfig4 = vdoControlOverlay.playerOptions;
                    if (playbackConfig4 != null) {
                        ArrayList arrayList4 = playbackConfig4.allowedControls;
                        if (arrayList4 != null && !arrayList4.contains("captionSearch") && hasCaptionTrack) {
                            VdoPlaybackController vdoPlaybackController = vdoControlOverlay.player;
                            if (vdoPlaybackController != null) {
                                vdoPlaybackController.loadOtp("query", new EventListener(vdoControlOverlay));
                                return;
                            }
                            return;
                        }
                    }
                }
                // Every other path hides overflowButton.
                vdoControlOverlay.setViewVisibility(vdoControlOverlay.overflowButton, View.GONE);
                return;
        }
    }

    /**
     * Only kind 0 reacts, by passing the option to U; other kinds ignore the event.
     */
    @Override // app.player2.PlaybackListener
    public final void onSubtitleCues(PlayerOption playerOption) {
        if (this.kind == 0) {
            CalvaRixSupportFragment.U((CalvaRixSupportFragment) this.target, playerOption);
        }
    }

    /**
     * Kind 0 passes the player's stream info to U only when it is audio-only. Kind 1 copies
     * identifiers from the item, registers DRM callbacks keyed by title or mediaId, and for items
     * that are not downloaded looks up the analytics session and hands playback to a connected
     * cast session. The overlay rebuilds its controls for the new item.
     */
    @Override // app.player2.PlaybackListener
    public final void onMediaPrepared(MediaItem mediaItem) {
        String str;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CalvaRixSupportFragment calvaRixSupportFragment = (CalvaRixSupportFragment) obj;
                try {
                    // threadGuard.check() runs before o0 is read. A null o0 raises
                    // PlayerUnavailableException, which the catch below swallows, so kind 0 simply
                    // returns.
                    calvaRixSupportFragment.threadGuard.check();
                    CalvaRixView playerHost = calvaRixSupportFragment.o0;
                    if (playerHost == null) {
                        throw new PlayerUnavailableException();
                    }
                    PlayerOption currentOption = playerHost.getPlayer().getStreamInfo();
                    // Streams that are not audio-only need nothing more, and a null stream info is
                    // skipped too, so U is only ever given an audio-only option here.
                    if (currentOption != null && !currentOption.audioOnly) {
                        return;
                    }
                    if (currentOption != null) {
                        CalvaRixSupportFragment.U(calvaRixSupportFragment, currentOption);
                    }
                    return;
                } catch (PlayerUnavailableException unused) {
                    return;
                }
            case 1:
                CalvaRixUiFragment calvaRixUiFragment = (CalvaRixUiFragment) obj;
                // These copies must come before the DRM block, which reads playbackInfo back from
                // the fragment to build its key.
                calvaRixUiFragment.initParams = mediaItem;
                calvaRixUiFragment.mediaId = mediaItem.mediaId;
                ((CalvaRixUiFragment) this.target).playbackInfo = mediaItem.playbackInfo;
                ((CalvaRixUiFragment) this.target).otp = mediaItem.otp;
                CalvaRixUiFragment calvaRixUiFragment2 = (CalvaRixUiFragment) this.target;
                // The DRM step needs the fragment attached. With a null getContext() the whole
                // block is skipped, key building included.
                if (calvaRixUiFragment2.getContext() != null) {
                    DrmManager drmManager = DrmManager.getInstance(calvaRixUiFragment2.Q());
                    try {
                        String str2 = calvaRixUiFragment2.playbackInfo;
                        // A title, when present, is encoded into the key. Otherwise mediaId
                        // is used as the key. Any encoding failure leaves the key null, which
                        // skips DRM registration.
                        str = str2 != null ? Constants.createPlaybackInfo(str2) : mediaItem.mediaId;
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        Log.getStackTraceString(e);
                        str = null;
                    } catch (JSONException e2) {
                        Log.getStackTraceString(e2);
                        str = null;
                    }
                    if (str != null) {
                        // The holder is built with 9 and given the key through setMediaIds. If
                        // that throws, idsSet becomes false and neither callback reaches
                        // drmManager.
                        MultiHolder playerHolder = new MultiHolder(9);
                        boolean idsSet = true;
                        try {
                            playerHolder.setMediaIds(str);
                        } catch (Exception e3) {
                            e3.getMessage();
                            idsSet = false;
                        }
                        if (idsSet) {
                            // register and unregister are both called, in that order, with
                            // ListResultCallback instances that differ only in the final 1 or 0.
                            drmManager.register(playerHolder, new ListResultCallback(calvaRixUiFragment2, mediaItem, 1));
                            drmManager.unregister(playerHolder, new ListResultCallback(calvaRixUiFragment2, mediaItem, 0));
                        }
                    }
                }
                Log.i("CalvaRixUIFragment", "onLoaded");
                // Downloaded items skip the session lookup, cast handoff and usingPlayerUI event;
                // they get only the DRM step and the log line above.
                if (!mediaItem.downloaded) {
                    CalvaRixUiFragment calvaRixUiFragment3 = (CalvaRixUiFragment) this.target;
                    String str3 = mediaItem.mediaId;
                    // An empty or null mediaId falls back to the encoded title. If encoding
                    // fails, no session is looked up.
                    if (str3 == null || str3.isEmpty()) {
                        try {
                            str3 = Constants.createPlaybackInfo(((CalvaRixUiFragment) this.target).playbackInfo);
                        } catch (UnsupportedEncodingException | IllegalArgumentException | JSONException unused2) {
                            str3 = null;
                        }
                    }
                    if (str3 != null) {
                        // mediaItem.downloaded is always false at this point, because this block
                        // runs only for items that are not downloaded.
                        calvaRixUiFragment3.analytics = SessionRegistry.getInstance().getSession(str3, mediaItem.downloaded);
                    }
                    Reference reference = ((CalvaRixUiFragment) this.target).castContext;
                    // Cast handoff happens only while the weak castContext is alive and its
                    // session manager reports a current session. The local player is paused first.
                    // Then, if castPlayer exists, the cast view is refreshed and castPlayer
                    // becomes currentPlayer and receives the item. Without castPlayer the local
                    // player simply stays paused.
                    if (reference != null && reference.get() != null) {
                        SessionHolder sessionHolder = (SessionHolder) ((CalvaRixUiFragment) this.target).castContext.get();
                        Preconditions.checkMainThread();
                        if (sessionHolder.sessionManager.getCurrentSession() != null) {
                            ((CalvaRixUiFragment) this.target).player.setPlayWhenReady(false);
                            CalvaRixUiFragment calvaRixUiFragment4 = (CalvaRixUiFragment) this.target;
                            if (calvaRixUiFragment4.castPlayer != null) {
                                calvaRixUiFragment4.castConnectView.refreshState(true, calvaRixUiFragment4.playbackInfo, (B_2) ((CalvaRixUiFragment) this.target).castPlayer.sessionLiveData);
                                ((CalvaRixUiFragment) this.target).currentPlayer = ((CalvaRixUiFragment) this.target).castPlayer;
                                ((CalvaRixUiFragment) this.target).currentPlayer.setMedia(mediaItem);
                            }
                        }
                    }
                    // usingPlayerUI is logged for every prepared item that is not downloaded, as
                    // long as showControls is set.
                    if (((CalvaRixUiFragment) this.target).showControls) {
                        ((CalvaRixUiFragment) this.target).logEvent("usingPlayerUI");
                    }
                }
                return;
            default:
                VdoControlOverlay vdoControlOverlay = (VdoControlOverlay) obj;
                // clipRange is stored first, because onSeek reads its clipEnd for the clip-end
                // pause.
                vdoControlOverlay.clipRange = mediaItem;
                vdoControlOverlay.forceShowControls = false;
                VdoPlaybackController vdoPlaybackController = vdoControlOverlay.player;
                ArgChecker.requireNonNull(vdoPlaybackController);
                VdoControlOverlay.applyMediaOption(vdoControlOverlay, vdoPlaybackController.getStreamInfo());
                // Above API 21 the DRM registration with an ActionCallback is made. At API 21 and
                // below, the clear-storage option is hidden instead.
                if (Build.VERSION.SDK_INT > 21) {
                    DrmManager.getInstance(vdoControlOverlay.getContext()).register(new MultiHolder(9), new ActionCallback(this, vdoControlOverlay, 27));
                } else {
                    vdoControlOverlay.setShowClearStorageOption(false);
                }
                vdoControlOverlay.updateTimeDisplay();
                ProgressBar progressBar = vdoControlOverlay.seekBar;
                // The seek bar maximum is set from durationSeconds here and then set again from
                // getBufferedPosition() a few lines below, so the buffered position is the value
                // that remains. The total-time label uses that same buffered position.
                progressBar.setMax((int) vdoControlOverlay.durationSeconds);
                VdoPlaybackController vdoPlaybackController2 = vdoControlOverlay.player;
                ArgChecker.requireNonNull(vdoPlaybackController2);
                vdoControlOverlay.totalTimeText.setText(Formatter.formatTime((int) vdoPlaybackController2.getBufferedPosition()));
                VdoPlaybackController vdoPlaybackController3 = vdoControlOverlay.player;
                ArgChecker.requireNonNull(vdoPlaybackController3);
                progressBar.setMax((int) vdoPlaybackController3.getBufferedPosition());
                VdoPlaybackController vdoPlaybackController4 = vdoControlOverlay.player;
                ArgChecker.requireNonNull(vdoPlaybackController4);
                Track[] availableTracks = vdoPlaybackController4.getAvailableTracks();
                VdoPlaybackController vdoPlaybackController5 = vdoControlOverlay.player;
                ArgChecker.requireNonNull(vdoPlaybackController5);
                Track[] selectedTracks = vdoPlaybackController5.getSelectedTracks();
                Log.i("CalvaRixControlView", availableTracks.length + " tracks available");
                // Caption controls rest on two separate checks: any type-3 track among the
                // available tracks, and any type-3 track among the selected ones. For example,
                // captions that are available but not selected can show the captions button while
                // caption search stays hidden.
                ArrayList arrayList = new ArrayList();
                for (Track track : availableTracks) {
                    if (track.type == 3) {
                        arrayList.add(track);
                    }
                }
                ArgChecker.requireNonNull(selectedTracks);
                boolean hasSelectedCaptions = false;
                for (Track selectedTrack : selectedTracks) {
                    if (selectedTrack.type == 3) {
                        hasSelectedCaptions = true;
                        break;
                    }
                }
                View captionSearchView = vdoControlOverlay.overflowButton;
                View captionsView = vdoControlOverlay.previousButton;
                boolean showCaptionControls = false;
                // Live streams never show caption controls; a null player counts as not live.
                if (arrayList.size() > 0) {
                    VdoPlaybackController vdoPlaybackController6 = vdoControlOverlay.player;
                    showCaptionControls = vdoPlaybackController6 == null || !vdoPlaybackController6.isLive();
                }
                if (showCaptionControls) {
                    PlaybackConfig playbackConfig = vdoControlOverlay.playerOptions;
                    PlaybackConfig playbackConfig2;
                    ArrayList arrayList2;
                    // Each button is shown only when its config flag is exactly Boolean.TRUE and
                    // its name is absent from allowedControls. A null config or a null list hides
                    // it.
                    if (playbackConfig != null && Boolean.TRUE.equals(playbackConfig.captionsEnabled) && (playbackConfig2 = vdoControlOverlay.playerOptions) != null && (arrayList2 = playbackConfig2.allowedControls) != null && !arrayList2.contains("captions")) {
                        vdoControlOverlay.setViewVisibility(captionsView, View.VISIBLE);
                    } else {
                        captionsView.setVisibility(View.GONE);
                    }
                    PlaybackConfig playbackConfig3 = vdoControlOverlay.playerOptions;
                    PlaybackConfig playbackConfig4;
                    ArrayList arrayList3;
                    if (playbackConfig3 != null && Boolean.TRUE.equals(playbackConfig3.captionSearchEnabled) && (playbackConfig4 = vdoControlOverlay.playerOptions) != null && (arrayList3 = playbackConfig4.allowedControls) != null && !arrayList3.contains("captionSearch") && hasSelectedCaptions) {
                        vdoControlOverlay.setViewVisibility(captionSearchView, View.VISIBLE);
                    } else {
                        captionSearchView.setVisibility(View.GONE);
                    }
                } else {
                    // Without usable captions, both buttons are hidden and their names are dropped
                    // from allowedControls, which also removes any captionSearch entry that
                    // onTracksChanged added.
                    captionsView.setVisibility(View.GONE);
                    captionSearchView.setVisibility(View.GONE);
                    PlaybackConfig playbackConfig = vdoControlOverlay.playerOptions;
                    if (playbackConfig != null) {
                        ArrayList arrayList2 = playbackConfig.allowedControls;
                        if (arrayList2 != null) {
                            arrayList2.remove("captions");
                        }
                    }
                    PlaybackConfig playbackConfig2 = vdoControlOverlay.playerOptions;
                    if (playbackConfig2 != null) {
                        ArrayList arrayList3 = playbackConfig2.allowedControls;
                        if (arrayList3 != null) {
                            arrayList3.remove("captionSearch");
                        }
                    }
                }
                PlayerOption mediaInfo = vdoControlOverlay.mediaInfo;
                AppCompatImageButton chaptersButton = vdoControlOverlay.backButton;
                boolean chaptersShown = false;
                // Chapters count as available when the chapters collection is non-empty and the
                // stream is not live. If allowedControls already contains chapters, the button's
                // visibility is left as it was, but chaptersShown still becomes true, so the entry
                // is kept.
                if (mediaInfo != null) {
                    Collection chapters = mediaInfo.chapters;
                    ArgChecker.requireNonNull(chapters);
                    if (!chapters.isEmpty()) {
                        VdoPlaybackController vdoPlaybackController7 = vdoControlOverlay.player;
                        if (vdoPlaybackController7 == null || !vdoPlaybackController7.isLive()) {
                            ArrayList allowedControls = null;
                            PlaybackConfig playbackConfig3 = vdoControlOverlay.playerOptions;
                            if (playbackConfig3 != null) {
                                allowedControls = playbackConfig3.allowedControls;
                            }
                            ArgChecker.requireNonNull(allowedControls);
                            if (!allowedControls.contains("chapters")) {
                                vdoControlOverlay.setViewVisibility(chaptersButton, View.VISIBLE);
                            }
                            chaptersShown = true;
                        }
                    }
                }
                // chaptersShown stays false for a null mediaInfo, empty chapters or a live stream.
                // In those cases the button is hidden and chapters is removed from the list.
                if (!chaptersShown) {
                    vdoControlOverlay.setViewVisibility(chaptersButton, View.GONE);
                    PlaybackConfig playbackConfig4 = vdoControlOverlay.playerOptions;
                    if (playbackConfig4 != null) {
                        ArrayList arrayList4 = playbackConfig4.allowedControls;
                        if (arrayList4 != null) {
                            arrayList4.remove("chapters");
                        }
                    }
                }
                // The tracks are fetched again rather than reusing availableTracks, and only
                // type-2 tracks count toward the quality choice.
                VdoPlaybackController vdoPlaybackController8 = vdoControlOverlay.player;
                ArgChecker.requireNonNull(vdoPlaybackController8);
                Track[] availableTracks2 = vdoPlaybackController8.getAvailableTracks();
                Log.i("CalvaRixControlView", availableTracks2.length + " tracks available");
                ArrayList arrayList5 = new ArrayList();
                for (Track track2 : availableTracks2) {
                    if (track2.type == 2) {
                        arrayList5.add(track2);
                    }
                }
                View qualityView = vdoControlOverlay.qualityButton;
                // One type-2 track or none leaves nothing to choose: the quality button is hidden
                // and quality is removed from allowedControls. With two or more, the button shows
                // only when qualityEnabled is exactly Boolean.TRUE and quality is absent from the
                // list.
                if (arrayList5.size() <= 1) {
                    qualityView.setVisibility(View.GONE);
                    PlaybackConfig playbackConfig5 = vdoControlOverlay.playerOptions;
                    if (playbackConfig5 != null) {
                        ArrayList arrayList6 = playbackConfig5.allowedControls;
                        if (arrayList6 != null) {
                            arrayList6.remove("quality");
                        }
                    }
                } else {
                    PlaybackConfig playbackConfig6 = vdoControlOverlay.playerOptions;
                    if (playbackConfig6 != null && Boolean.TRUE.equals(playbackConfig6.qualityEnabled)) {
                        PlaybackConfig playbackConfig7 = vdoControlOverlay.playerOptions;
                        ArrayList arrayList7;
                        if (playbackConfig7 == null || (arrayList7 = playbackConfig7.allowedControls) == null || arrayList7.contains("quality")) {
                            qualityView.setVisibility(View.GONE);
                        } else {
                            vdoControlOverlay.setViewVisibility(qualityView, View.VISIBLE);
                        }
                    } else {
                        qualityView.setVisibility(View.GONE);
                    }
                }
                // The fixed bars are made visible, along with castContainer when present, and
                // refreshControls runs after all the visibility changes above.
                vdoControlOverlay.updateSpeedLabel();
                vdoControlOverlay.rightBar.setVisibility(View.VISIBLE);
                vdoControlOverlay.leftControls.setVisibility(View.VISIBLE);
                vdoControlOverlay.emptyBar.setVisibility(View.VISIBLE);
                vdoControlOverlay.leftBar.setVisibility(View.VISIBLE);
                View view = vdoControlOverlay.castContainer;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                vdoControlOverlay.refreshControls();
                return;
        }
    }

    /**
     * Kind 1 only logs the speed f. The overlay redraws its speed label without being passed f.
     */
    @Override // app.player2.PlaybackListener
    public final void onPlaybackSpeedChanged(float f) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                Log.i("CalvaRixUIFragment", "onPlaybackSpeedChanged " + f);
                return;
            default:
                ((VdoControlOverlay) this.target).updateSpeedLabel();
                return;
        }
    }
}
