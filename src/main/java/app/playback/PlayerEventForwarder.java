/*
 * Forwards callbacks that carry playback state, speed, tracks, timeline, cues and video size to an
 * owner object whose type depends on kind. For kind 0 the owner is an AbstractCalvaRix, and most
 * handled events become numbered messages posted to its mainHandler. Some of them also start a
 * DispatchRunnable thread, apply queued track selections or send a local broadcast. For any other
 * kind only x() acts: it casts the owner to a CalvaRixView and either hides its shutter now or
 * schedules a later check. The shared state lives in the owners: state2 is compared across F calls
 * to spot transitions, and selectedTracks and lastState are read and reset here.
 */
package app.playback;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import java.util.List;

import org.json.JSONException;

import v0.MediaItem;
import v0.MediaMetadata;
import metadata.Metadata;
import media.PlaybackException;
import v0.PlaybackParameters;
import v0.PlayerCommands;
import v0.Q_2;
import v0.S_2;
import media.PositionInfo;
import v0.Timeline;
import v0.e_2;
import v0.TrackSelectionParameters;
import media.Tracks;
import media.DeviceInfo;
import v0.VideoSize;

import x0.CueGroup;

import app.player2.CalvaRixView;


import common.Constants;

import player.model.Track;

import app.fetch.DispatchRunnable;

import app.analytics.Analytics;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.Formatter;



import app.player2.DelayedRunnable;

public final class PlayerEventForwarder implements S_2 {

    /**
     * Decides both which branches run and which type owner is cast to. A forwarder built with an
     * owner of the wrong type fails with a ClassCastException at the first cast, not at
     * construction.
     */
    public final int kind;
    /**
     * For kind 0 every cast expects an AbstractCalvaRix; the only cast for other kinds, in x(),
     * expects a CalvaRixView.
     */
    public final Object owner;


    public PlayerEventForwarder(Object outerThis, int kind) {
        this.kind = kind;
        owner = outerThis;
    }

    @Override
    public final void w(boolean playWhenReady) {
        if (kind == 0) {
            char[] CHARS = Constants.CHARS;
        }
    }

    /**
     * For kind 0, records the new state in state2 and posts to mainHandler: 106 for state 4, 102
     * with arg1 1 on entering state 2, 102 with arg1 0 when state 3 follows state 2, and in every
     * case a final 105.
     */
    @Override
    public final void F(int playbackState) {
        switch (kind) {
            case 0:
                AbstractCalvaRix fault = (AbstractCalvaRix) owner;
                fault.player.h();

                // Only state 3 passes surfaceView to player.H, and this happens before state2 is
                // updated.
                if (playbackState == 3) {
                    fault.player.H(fault.surfaceView);
                }

                // The previous state has to be read before the overwrite below; otherwise the
                // repeated-2 and 2-to-3 checks would compare the new state with itself.
                int oldState = fault.state2;

                fault.state2 = playbackState;
                switch (playbackState) {
                    case 4:
                        fault.mainHandler.obtainMessage(106)
                                .sendToTarget();
                        break;
                    case 2:
                        // Keeps 102 from being posted again when state 2 is reported twice in a
                        // row.
                        if (oldState != playbackState)
                            fault.mainHandler.obtainMessage(102, 1, 0).sendToTarget();
                        break;
                    // This is the last case, so the missing break falls through to nothing.
                    // Example: state2 is 2 and 3 arrives, so autoPlay becomes true,
                    // requestLoad(true) runs, 102 is posted with arg1 0, and then 105 is posted
                    // with arg2 3.
                    case 3:
                        fault.autoPlay = true;
                        fault.requestLoad(true);
                        if (oldState == 2)
                            fault.mainHandler.obtainMessage(102, 0, 0).sendToTarget();
                }
                // Posted for every state, including states with no case above, and queued after
                // any state-specific message. arg1 is player.h() as 1 or 0 and arg2 is the new
                // state.
                fault.mainHandler.obtainMessage(105, fault.player.h() ? 1 : 0, playbackState).sendToTarget();

                break;
            default:
        }
    }

    /**
     * Posts the same 105 code as F, but here arg1 comes from the boolean argument and arg2 from
     * player.a(), so the handler receives 105 from two different callbacks.
     */
    @Override
    public final void A(int playWhenReadyState, boolean reason) {
        switch (kind) {
            case 0:
                AbstractCalvaRix fault = (AbstractCalvaRix) owner;

                fault.mainHandler.obtainMessage(105, reason ? 1 : 0, fault.player.a()).sendToTarget();
                break;

        }
    }

    /**
     * For kind 0, posts 107 with the parameters' a value boxed as a Float. It then starts a fresh
     * thread running a DispatchRunnable that gets 16 as its third argument, one thread per call.
     */
    @Override
    public final void p(PlaybackParameters pps) {
        switch (kind) {
            case 0:

                AbstractCalvaRix fault = (AbstractCalvaRix) owner;

                fault.mainHandler.obtainMessage(107, Float.valueOf(pps.a)).sendToTarget();

                new Thread(new DispatchRunnable(this, pps, 16)).start();
                break;
            default:
        }
    }

    /**
     * For every kind, this callback and each one after it up to x() return without any effect.
     */
    @Override
    public final void K(PositionInfo oldInfo, PositionInfo newInfo, int reason) {
        switch (kind) {
            case 0:

                break;

            default:
        }
    }

    @Override
    public final void n(DeviceInfo error) {
        switch (kind) {
            case 0:

                break;
            default:
        }
    }

    @Override
    public final void v(MediaMetadata format) {
        switch (kind) {
            case 0:
                break;
            default:
        }
    }

    @Override
    public final void V(MediaMetadata metadata) {
        switch (kind) {
            case 0:
                break;
            default:
        }
    }

    private final void handlePositionDiscontinuity(PositionInfo oldInfo, PositionInfo newInfo, int reason) {
    }

    @Override
    public final void o(long position) {
        switch (kind) {
            case 0:

                break;
            default:
        }
    }

    @Override
    public final void l(boolean b) {
        switch (kind) {
            case 0:

                break;
            default:
        }
    }

    @Override
    public final void N(boolean b) {
        switch (kind) {
            case 0:

                break;
            default:
        }
    }

    @Override
    public final void m(int shuffleModeEnabled) {
        switch (kind) {
            case 0:

                break;
            default:
        }
    }

    @Override
    public final void r(int reason) {
        switch (kind) {
            case 0:

                break;
            default:
        }
    }

    @Override
    public final void Y(int position, boolean invalidate) {
        switch (kind) {
            case 0:

                break;
            default:
        }
    }

    @Override
    public final void P(PlaybackException isLoading) {
        switch (kind) {
            case 0:

                break;
            default:
        }
    }

    @Override
    public final void u(PlaybackException now) {
        switch (kind) {
            case 0:

                break;
            default:
        }
    }

    /**
     * The default branch is written first but runs for every kind except 0; kind 0 returns at
     * once.
     */
    @Override
    public final void x() {
        switch (kind) {
            default:
                // When no playbackController is set, nothing is changed, not even the subtitles.
                CalvaRixView playerView = (CalvaRixView) owner;
                if (playerView.playbackController != null) {
                    // subtitleView becomes visible on every path past the controller check,
                    // including the early returns below.
                    playerView.subtitleView.setVisibility(View.VISIBLE);
                    MediaItem currentItem = playerView.playbackController.R();
                    // With no current item, the shutter is hidden immediately and no delayed check
                    // is scheduled.
                    if (currentItem == null) {
                        CalvaRixView.hideShutter(playerView);
                        return;
                    }
                    MediaMetadata prevItem = currentItem.d;
                    if (prevItem != null) {
                        Bundle extras = prevItem.I;
                        // An item whose metadata extras set isAudio leaves the shutter as it is
                        // and schedules nothing. Missing metadata or extras fall through to the
                        // descriptor checks.
                        if (extras != null && extras.getBoolean("isAudio"))
                            return;
                    }
                    app.player2.MediaItem builtItem = Formatter.toDescriptor(currentItem);
                    // The first descriptor is stored and a DelayedRunnable built with 0 is posted
                    // 150 ms later. Later calls here compare against lastState but never replace
                    // it.
                    if (playerView.lastState == null) {
                        playerView.lastState = builtItem;
                        playerView.mainHandler.postDelayed(new DelayedRunnable(this, 0), 150L);
                    } else {
                        try {
                            // An equal descriptor hides the shutter. A different or null one
                            // schedules a DelayedRunnable built with 1 after 100 ms, unless the
                            // view is stopped, in which case nothing is scheduled.
                            if (builtItem != null && builtItem.equals(playerView.lastState)) {
                                CalvaRixView.hideShutter(playerView);
                                return;
                            }
                            if (!playerView.stopped) {
                                playerView.mainHandler.postDelayed(new DelayedRunnable(this, 1), 100L);
                            }
                        } catch (NullPointerException e) {
                            // A NullPointerException from the comparison or the posting ends in
                            // hiding the shutter instead of propagating.
                            CalvaRixView.hideShutter(playerView);
                        }
                    }
                }

                return;
            case 0:

                return;
        }
    }

    private final void handlePlayerError(DeviceInfo error) {
    }

    private final void resetPendingState() {
    }

    private final void setRepeatModeState(int repeatModeEnabled) {
    }

    private final void setShuffleState(int shuffleModeEnabled) {
    }

    @Override
    public final void C(float volume) {
        switch (kind) {
            case 0:

                break;
            default:
        }
    }

    private final void clearPlayerError(DeviceInfo error) {
    }

    private final void setSeekBackIncrement(long seekBackIncrementMs) {
    }

    private final void setSeekForwardIncrement(long seekForwardIncrementMs) {
    }

    private final void setMaxSeekToPrevious(long maxSeekToPreviousPositionMs) {
    }

    private final void handlePlaybackStateChange(int playbackState, boolean playWhenReady) {
    }

    private final void setReleaseTimeout(long timeoutMs) {
    }

    private final void setPlayingFlag(boolean isPlaying) {
    }

    private final void setLoadingFlag(boolean isLoading) {
    }

    private final void setPlayWhenReady(boolean playWhenReady) {
    }

    private final void handleRepeatModeChange(int repeatMode, boolean shuffleModeEnabled) {
    }

    private final void setScrubbingFlag(boolean isScrubbing) {
    }

    private final void handleTrackSelection(Q_2 trackSelectionParameters) {
    }

    private final void handleVideoSize(int width, int height) {
    }

    private final void handleSurfaceSize(int width, int height) {
    }

    private final void handleTimelineChange(Timeline timeline, int timelineChangeReason) {
    }

    private final void handleMediaItemChange(TrackSelectionParameters tracks) {
    }

    private final void handlePlaylistMetadata(TrackSelectionParameters mediaMetadata) {
    }

    private final void handleTrackSelectionChange(Q_2 deviceVideoScaleMode) {
    }

    private final void handlePlaybackParameters(Tracks selectedAudioLanguage) {
    }

    private final void setSkipSilenceFlag(boolean skipSilenceEnabled) {
    }

    private final void handleVideoFormat(VideoSize videoSize) {
    }

    private final void setCanPauseFlag(boolean shouldPauseWhenNoise) {
    }

    private final void setVolumeLevel(float volume) {
    }

    private final void setMutedFlag(boolean isMuted) {
    }

    private final void setPlaybackSpeed(float speed) {
    }

    private final void setDeviceMutedFlag(boolean isMuted) {
    }

    private final void setIsTrackingFlag(boolean trackingActive) {
    }

    private final void setDurationMs(long totalDuration) {
    }

    private final void setPositionMs(long contentPositionMs) {
    }

    private final void handleMediaItemTransition(MediaItem transitionReason, int offset) {
    }

    private final void handleCues(e_2 mediaDescription) {
    }

    private final void handleMediaMetadata(MediaItem callback, int captionIndex) {
    }

    private final void handleCueList(e_2 channelList) {
    }

    private final void handleDeviceInfo(MediaMetadata selection) {
    }

    private final void handleDeviceInfoChanged(MediaMetadata deviceOrchestrator) {
    }

    private final void handleDeviceVolume(Metadata adManager) {
    }

    private final void handleDeviceVolumeChanged(Metadata adSchedule) {
    }

    private final void handleAudioAttributes(PlayerCommands stream) {
    }

    private final void handleDeviceVolumeState(int streamId, boolean video) {
    }

    private final void handleVideoSizeChange(PlaybackParameters bitrateMbps) {
    }

    private final void handleBufferedPercentage(int bufferedPercentage) {
    }

    private final void handleSeekState(int isPlaying) {
    }

    private final void handleSeekCount(int action) {
    }

    private final void handleSessionLimit(PlaybackException sessionLimit) {
    }

    private final void handleAudioSession(PlayerCommands audioSession) {
    }

    private final void handleErrorState(PlaybackException hasError) {
    }

    private final void handleTrackProgress(PlaybackException progress) {
    }

    private final void handleCueTexts(List cueGroup) {
    }

    private final void handleFatal(PlaybackException error) {
    }

    private final void handleCueTextList(List captions) {
    }

    private final void handleRepeatState(int repeatMode, boolean repeatEnabled) {
    }

    private final void handleShuffleChange(int shuffleMode, boolean shuffleEnabled) {
    }

    private final void handleDeviceWrap(MediaMetadata wrap) {
    }

    private final void handleDeviceWrapChange(MediaMetadata wrapTypeFormat) {
    }

    private final void handleSeekTo(int staticInputIndexNumber) {
    }

    private final void handleTimeDiscontinuity(PositionInfo stats, PositionInfo newIndex, int mediaMetricsObject) {
    }

    private final void handleCueGroup(CueGroup playbackInfo) {
    }

    private final void handleRenderCount(int latestCommand) {
    }

    /**
     * Track selection parameter changes have no effect for any kind.
     */
    @Override
    public final void I(TrackSelectionParameters cues) {
        switch (kind) {
            case 0:

                break;
            default:
        }
    }

    /**
     * For kind 0, and only while sessionInfo.hasSubtitles is false, publishes the tracks, records
     * them, applies queued selections and broadcasts the adaptive flag. When hasSubtitles is true
     * the whole callback does nothing.
     */
    @Override
    public final void Q(Tracks videoFormat) {
        switch (kind) {
            case 0:

                AbstractCalvaRix fault = (AbstractCalvaRix) owner;

                if (!fault.sessionInfo.hasSubtitles) {
                    Track[] videoTracks = fault.getVideoTracks();
                    Track[] audioTracks = fault.getAllTracks();
                    // Message 104 carries a Pair with the video track array first and the full
                    // track array second.
                    fault.mainHandler.obtainMessage(104, Pair.create(videoTracks, audioTracks)).sendToTarget();

                    try {
                        // A JSONException here is caught, so the dispatch thread, the track
                        // selection and the broadcast below still run.
                        Analytics.addTracks(fault.analytics, audioTracks);
                    } catch (JSONException e) {
                        Log.getStackTraceString(e);
                    }

                    if (fault.context != null) {
                        // Starts only when context is non-null; the new thread receives the full
                        // track array and 15 as its third argument.
                        new Thread(new DispatchRunnable(this, audioTracks, 15)).start();
                    }

                    // Queued selections are applied only when the options need no fetch; otherwise
                    // they stay in selectedTracks for a later call.
                    if (!fault.sessionInfo.options.needsFetch()) {
                        Track[] tracksInInitOptions = fault.selectedTracks;
                        if (tracksInInitOptions != null && tracksInInitOptions.length > 0) {
                            for (Track track : tracksInInitOptions) {
                                // Each track has its own try block, so a NullPointerException
                                // skips only that track. Example: of three queued tracks, if the
                                // second throws, the first and third are still selected.
                                try {
                                    fault.selectTrack(track);
                                } catch (NullPointerException e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            // Cleared after the loop so the same tracks are not applied again on
                            // the next tracks change. An empty array is left as it is.
                            fault.selectedTracks = null;
                        }
                    }
                    boolean hasMultipleBitrates = fault.hasMultipleBitrates();
                    // The hasMultipleBitrates result travels as the is_adaptive_playback extra on
                    // an action_playback_data intent, handed to LocalBroadcastManager for
                    // fault.context.
                    Intent playbackDataIntent = new Intent("action_playback_data");
                    playbackDataIntent.putExtra("is_adaptive_playback", hasMultipleBitrates);
                    LocalBroadcastManager.a(fault.context).c(playbackDataIntent);
                }
                break;
            default:
        }
    }

    /**
     * For kind 0, wraps the timeline in a RendererTable and posts 109 with a Pair of that wrapper
     * and the int argument boxed as an Integer.
     */
    @Override
    public final void D(Timeline videoSize, int width) {
        switch (kind) {
            case 0:
                AbstractCalvaRix fault = (AbstractCalvaRix) owner;

                RendererTable timelineInfo = new RendererTable(videoSize);

                fault.mainHandler.obtainMessage(109, Pair.create(timelineInfo, Integer.valueOf(width))).sendToTarget();
                break;
            default:
        }
    }

    /**
     * Media item transitions have no effect for any kind.
     */
    @Override
    public final void X(MediaItem mediaItem, int reason) {
        switch (kind) {
            case 0:
                break;
            default:
        }
    }

    @Override
    public final void a0(boolean height) {
        switch (kind) {
            case 0:
                break;
            default:
        }
    }

    @Override
    public final void e(Metadata width) {
        switch (kind) {
            case 0:

                break;
            default:
        }
    }

    @Override
    public final void b(List width) {
        switch (kind) {
            case 0:

                break;
            default:
        }
    }

    /**
     * For kind 0, passes the cue group to whatever captionViewRef currently yields, cast to S_2.
     * When it yields null, the cue group is dropped.
     */
    @Override
    public final void h(CueGroup width) {
        switch (kind) {
            case 0:

                AbstractCalvaRix fault = (AbstractCalvaRix) owner;

                S_2 streamListener = (S_2) fault.captionViewRef.get();
                if (streamListener != null) {
                    streamListener.h(width);
                }
                break;
            default:
        }
    }

    @Override
    public final void j(long metadata) {
        switch (kind) {
            case 0:

                break;
            default:
        }
    }

    @Override
    public final void O(int metadata, int debuggingString) {
        switch (kind) {
            case 0:

                break;
            default:
        }
    }

    @Override
    public final void G(long timestampMs) {
        switch (kind) {
            case 0:

                break;
            default:
        }
    }

    @Override
    public final void a(boolean timestampMs) {
        switch (kind) {
            case 0:

                break;
            default:
        }
    }

    @Override
    public final void i(int timestampMs) {
        switch (kind) {
            case 0:

                break;
            default:
        }
    }

    @Override
    public final void c(int timestampMs, boolean playWhenReady) {
        if (kind == 0) {
        }
    }

    @Override
    public final void J(e_2 timestampMs) {
        if (kind == 0) {

        }
    }

    @Override
    public final void Z(PlayerCommands timestampMs) {
        if (kind == 0) {

        }
    }

    @Override
    public final void y(Q_2 selection) {
        if (kind == 0) {

        }
    }

    /**
     * For kind 0, hands each video size straight to applyVideoAspectRatio; other kinds ignore it.
     */
    @Override
    public final void d(VideoSize info) {
        if (kind == 0) {
            AbstractCalvaRix fault = (AbstractCalvaRix) owner;
            fault.applyVideoAspectRatio(info);
        }
    }
}
