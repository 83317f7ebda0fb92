/*
 * Collects playback analytics for one player: player and session-manager callbacks become named
 * events on the current PlaybackSession, and buildEventJson snapshots position, state, quality and
 * captions for beats. onMediaItemTransition chooses the session from SessionRegistry,
 * onPlaybackStateChanged schedules the tick tasks on the main-thread handler at the first ready
 * state, and dataReceiver fills adaptivePlayback and availableBitrates from local broadcasts.
 * release must be called to unregister that receiver, send the final stop beat and cancel pending
 * tasks. Most listener callbacks are empty.
 */
package app.playback;

import app.download2.OfflineDatabase;

import storage.DownloadInfo;

import sessions.Session;

import sessions.SessionConfig;

import sessions.SessionEvent;

import sessions.SessionListener;

import sessions.SessionLock;

import sessions.SessionManager;

import E0.J_2;

import media.PlaybackException;

import common.Constants;

import app.analytics.Analytics;

import com.google.common.collect.UnmodifiableListIterator;

import integrity.helper.TrackInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import telemetry.PlaybackSession;

import telemetry.SessionRegistry;

import source.MediaSource;

import metadata.Metadata;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import v0.AudioFormat;
import media.DeviceInfo;
import v0.Cue;
import v0.MediaItem;
import v0.MediaMetadata;
import media.PlaybackException;
import media.PlaybackFormat;
import v0.PlaybackParameters;
import v0.PlayerCommands;
import media.PlayerListener;
import media.PositionInfo;
import v0.TrackSelectionParameters;
import v0.Timeline;
import v0.Format;
import v0.j0_2;
import media.TrackGroupArray;
import media.Tracks;
import v0.VideoSize;

public final class PlaybackTracker implements PlayerListener, SessionListener, Handler.Callback {
    /**
     * Filled by dataReceiver from local broadcasts; null until a broadcast carries the set.
     */
    public Set availableBitrates;
    public Context context;
    /**
     * Used to delete media_item_detail rows and to mark offline downloads as deletable when their
     * session ends.
     */
    public final OfflineDatabase analyticsManager;
    /**
     * Set once x() returns something other than -9223372036854775807 on a ready state; while
     * false, every ready state rebuilds secondBuckets and reposts the tick tasks.
     */
    public boolean durationKnown;
    /**
     * True from the first ready state until a media item transition or a return to state 1;
     * buildEventJson reports st -1 while false.
     */
    public boolean ready;
    /**
     * Sent as tp and tc after truncation to int.
     */
    public long totalTime;
    public long lastTime;
    public long lastSampleTime;
    /**
     * Session for the current media item, swapped in onMediaItemTransition and removed from
     * SessionRegistry when replaced or released.
     */
    public PlaybackSession session;
    public MediaItem mediaItem;
    public final J_2 player;
    public final SessionManager sessionManager;

    /**
     * One zeroed slot per second of the item, empty when its length is unknown or not under 10,800
     * seconds.
     */
    public int[] secondBuckets;
    public boolean adaptivePlayback;
    /**
     * The four tick tasks share this tracker and run on handler; each carries a distinct code from
     * 0 to 3.
     */
    public PlaybackTickTask bandwidthTask;
    public PlaybackTickTask heartbeatTask;
    public PlaybackTickTask initialTask;
    public final ActionReceiver dataReceiver;
    public final PlaybackTickTask timeoutTask;
    /**
     * Bound to the main looper, so every posted task runs on the main thread.
     */
    public final Handler handler;
    /**
     * Last state seen by onPlaybackStateChanged, -1 before the first call; used to detect entering
     * and leaving state 2.
     */
    public int playbackState;

    /**
     * Adds sessionManager to the player's config listeners only when a player is given, and
     * registers dataReceiver for action_playback_data broadcasts, which release later unregisters.
     */
    public PlaybackTracker(Context context, J_2 player, OfflineDatabase analyticsManager, SessionManager sessionManager) {
        this.totalTime = 0L;
        this.lastTime = 0L;
        this.lastSampleTime = 0L;
        this.durationKnown = false;
        this.ready = false;
        this.playbackState = -1;
        this.bandwidthTask = new PlaybackTickTask(this, 0);
        this.heartbeatTask = new PlaybackTickTask(this, 1);
        this.initialTask = new PlaybackTickTask(this, 2);
        this.dataReceiver = new ActionReceiver(this, 0);
        this.timeoutTask = new PlaybackTickTask(this, 3);
        this.session = null;
        this.mediaItem = null;
        this.secondBuckets = new int[0];
        this.context = context;
        this.player = player;
        this.sessionManager = sessionManager;
        this.analyticsManager = analyticsManager;
        if (player != null) {
            SessionConfig config = player.config;
            // getClass() throws NullPointerException when the player has no config, before the
            // listener is added.
            config.getClass();
            config.listeners.add(sessionManager);
        }
        this.handler = new Handler(Looper.getMainLooper(), this);
        IntentFilter filter = new IntentFilter("action_playback_data");
        LocalBroadcastManager.a(context).b(this.dataReceiver, filter);
    }

    /**
     * Snapshots playback for a beat as compact JSON; positions become whole seconds by dividing by
     * 1000, and vo, is, bw, fs and the three focus flags are constants.
     */
    public final String buildEventJson() throws JSONException {
        PlaybackSession playbackSession = this.session;
        J_2 player = this.player;
        // The buffered-ahead amount is k() minus P(), never below zero; for example 12,500 and
        // 10,000 give bl 2.
        long bufferedPosition = player == null ? 0L : player.k() - player.P();
        if (bufferedPosition <= 0) {
            bufferedPosition = 0;
        }
        int elapsedTime = playbackSession == null ? 0 : playbackSession.getElapsedTime();
        int currentPosition = player == null ? 0 : (int) (player.P() / 1000);
        int i = (int) (bufferedPosition / 1000);
        // -1 before the first ready state, 1 playing, 2 paused, 3 ended or no player
        int i3;
        if (player != null) {
            boolean wasReady = this.ready;
            int currentState = player.a();
            boolean playWhenReady = player.h();
            if (!wasReady) {
                i3 = -1;
            } else if (currentState != 4) {
                i3 = playWhenReady ? 1 : 2;
            } else {
                i3 = 3;
            }
        } else {
            i3 = 3;
        }
        int i4 = (int) this.totalTime;
        int i5 = (int) this.lastTime;
        boolean buffering = player != null && player.a() == 2;
        boolean adaptive = this.adaptivePlayback;
        Set set = this.availableBitrates;
        player.checkThread();
        Format videoFormat = player.videoFormat;
        String str = "";
        String str2 = "Auto";
        // Adaptive playback gives Auto; otherwise the label is empty without a format or bitrate
        // set, stays Auto for a one-element set, and else compares videoFormat.i with the set's
        // extremes, so {400, 800, 1200} with 800 gives Middle.
        if (!adaptive) {
            if (videoFormat != null && set != null) {
                if (set.size() != 1) {
                    int intValue = (Integer) Collections.min(set);
                    int videoBitrate = videoFormat.i;
                    str2 = intValue == videoBitrate ? "Lowest"
                            : ((Integer) Collections.max(set)).intValue() == videoBitrate ? "Highest" : "Middle";
                }
            } else {
                str2 = "";
            }
        }
        player.checkThread();
        int bitrate;
        // qb is 0 when there is no video format.
        if (player.videoFormat != null) {
            player.checkThread();
            bitrate = player.videoFormat.i;
        } else {
            bitrate = 0;
        }
        Tracks currentTrackSelections = player.A();
        // Language of the first selected text track
        captions:
        if (currentTrackSelections != null) {
            // Walks the groups of currentTrackSelections.a; a group whose b.c is 3 yields the
            // first entry of b.d flagged in e, and groups without a flagged entry are passed over.
            // If none matches, cc stays empty.
            UnmodifiableListIterator it = currentTrackSelections.a.listIterator(0);
            Format textFormat = null;
            do {
                if (!it.hasNext()) {
                    break captions;
                }
                j0_2 trackGroup = (j0_2) it.next();
                if (trackGroup.b.c == 3) {
                    for (int i7 = 0; i7 < trackGroup.a; i7++) {
                        if (trackGroup.e[i7]) {
                            textFormat = trackGroup.b.d[i7];
                            break;
                        }
                    }
                }
            } while (textFormat == null);
            // textFormat is non-null here because the loop only ends normally after one was found.
            str = textFormat.d;
        }
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("t", elapsedTime);
        jSONObject.put("pt", currentPosition);
        jSONObject.put("bl", i);
        jSONObject.put("st", i3);
        jSONObject.put("tp", i4);
        jSONObject.put("tc", i5);
        jSONObject.put("vo", 1.0d);
        jSONObject.put("ib", buffering);
        jSONObject.put("is", false);
        jSONObject.put("bw", 0);
        jSONObject.put("fs", 0);
        jSONObject.put("isInView", true);
        jSONObject.put("isWindowInFocus", true);
        jSONObject.put("isVideoInFocus", true);
        jSONObject.put("qp", str2);
        jSONObject.put("qb", bitrate);
        jSONObject.put("cc", str);
        return jSONObject.toString();
    }

    /**
     * Sends a final stop to the current session: attaches the session manager's current session
     * map, adds a stop event, then sends a beat built by buildEventJson. Does nothing without a
     * session, and any exception, including a JSON failure, is caught.
     */
    public final void reportStop() {
        try {
            PlaybackSession playbackSession = this.session;
            if (playbackSession != null) {
                SessionManager sessionManager = this.sessionManager;
                if (sessionManager != null) {
                    SessionLock sessionLock = sessionManager.lock;
                    String currentSessionId;
                    // The current id is read under the lock, while the lookup in sessions happens
                    // after the lock is released.
                    synchronized (sessionLock) {
                        currentSessionId = sessionLock.currentSessionId;
                    }
                    // A missing id or unknown session attaches null.
                    Session currentSession = currentSessionId == null ? null : (Session) sessionManager.sessions.get(currentSessionId);
                    Analytics.attach(playbackSession, currentSession == null ? null : currentSession.toMap(false));
                }
                PlaybackSession playbackSession2 = this.session;
                if (playbackSession2 != null) {
                    playbackSession2.addEvent("stop", null);
                }
                this.session.onBeat(buildEventJson());
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    public final void onContentPositionChanged(long j) {
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(int i) {
    }

    @Override
    public final void onSeekBackIncrementChanged(long j) {
    }

    @Override
    public final void onSeekForwardIncrementChanged(long j) {
    }

    @Override
    public final void onRenderError(PlaybackException playerError) {
    }

    @Override
    public final void onSkipSilenceChanged(int i, boolean z) {
    }

    /**
     * Forwards the error as a local broadcast with action action_vdo_playback_exception and extra
     * vdo_playback_exception.
     */
    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        Intent intent = new Intent("action_vdo_playback_exception");
        intent.putExtra("vdo_playback_exception", playbackException);
        LocalBroadcastManager.a(this.context).c(intent);
    }

    @Override
    public final void onPlayingStateChanged(boolean z) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
    }

    @Override
    public final void onPlaybackErrorChanged(PlaybackException playbackException) {
    }

    @Override
    public final void onVolumeChanged(float f) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onLoadError(MediaSource mediaSource, IOException iOException) {
    }

    @Override
    public final void onSkipSilenceChanged(boolean z) {
    }

    /**
     * Records a vcdc event whose cdc field holds the codec string; ignored without a session.
     */
    @Override
    public final void onVideoCodecError(String str) {
        PlaybackSession playbackSession = this.session;
        if (playbackSession == null) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("cdc", str);
            playbackSession.addEvent("vcdc", jSONObject.toString());
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Same as the video case, but under acdc.
     */
    @Override
    public final void onAudioCodecError(String str) {
        PlaybackSession playbackSession = this.session;
        if (playbackSession == null) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("cdc", str);
            playbackSession.addEvent("acdc", jSONObject.toString());
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Key and session lifecycle callbacks log a named event on the current session and do nothing
     * without one.
     */
    @Override
    public final void onKeyLoaded() {
        PlaybackSession playbackSession = this.session;
        if (playbackSession == null) {
            return;
        }
        Analytics.logEvent(playbackSession, "Key Loaded");
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public final void onSessionEvent(int i, long j, SessionEvent sessionEvent) {
    }

    @Override
    public final void onSessionEventWithSource(SessionEvent sessionEvent, MediaSource mediaSource) {
    }

    @Override
    public final void onCueChanged(Cue cue) {
    }

    @Override
    public final void onSeekProcessed() {
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean z) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onKeysRemoved() {
        PlaybackSession playbackSession = this.session;
        if (playbackSession == null) {
            return;
        }
        Analytics.logEvent(playbackSession, "Keys Removed");
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onPlaybackFormatChanged(PlaybackFormat playbackFormat) {
    }

    @Override
    public final void onSelectionOptionsChanged(TrackSelectionParameters selectionOptions) {
    }

    /**
     * Handles three cases in order: state 1 after any earlier state clears durationKnown and
     * ready, state 4 adds videoEnded, and state 3 marks ready and, on a ready with unknown length,
     * resets the buckets and schedules the tasks. Buffer start and stop events then follow from
     * entering or leaving state 2.
     */
    @Override
    public final void onPlaybackStateChanged(int state) {
        PlaybackSession playbackSession;
        if (state == 1 && this.playbackState != -1) {
            this.durationKnown = false;
            this.ready = false;
        } else if (state == 4 && (playbackSession = this.session) != null) {
            playbackSession.addEvent("videoEnded", null);
        } else if (state == 3) {
            this.ready = true;
            if (!this.durationKnown) {
                J_2 player = this.player;
                // Once x() differs from -9223372036854775807, later ready states skip this block.
                if (player.x() != -9223372036854775807L) {
                    this.durationKnown = true;
                }
                long duration = player.x();
                int i = 0;
                // Only lengths from 1 ms to just under three hours get buckets; 90,000 ms gives 90
                // slots and any other length an empty array.
                if (duration > 0 && duration < 10800000) {
                    i = (int) TimeUnit.MILLISECONDS.toSeconds(duration);
                }
                int[] iArr = new int[i];
                this.secondBuckets = iArr;
                Arrays.fill(iArr, 0);
                this.lastSampleTime = 0L;
                // Removing before posting keeps at most one pending copy of the initial, bandwidth
                // and heartbeat tasks; initial and bandwidth run at once, heartbeat after 5 s and
                // the timeout after 300 s.
                this.handler.removeCallbacks(this.initialTask);
                this.handler.post(this.initialTask);
                this.handler.removeCallbacks(this.bandwidthTask);
                this.handler.post(this.bandwidthTask);
                this.handler.removeCallbacks(this.heartbeatTask);
                this.handler.postDelayed(this.heartbeatTask, 5000L);
                this.handler.postDelayed(this.timeoutTask, 300000L);
            }
        }
        if (this.playbackState != 2 && state == 2) {
            PlaybackSession playbackSession2 = this.session;
            if (playbackSession2 != null) {
                playbackSession2.addEvent("bufferStart", null);
            }
        }
        if (this.playbackState == 2 && state != 2) {
            PlaybackSession playbackSession3 = this.session;
            if (playbackSession3 != null) {
                playbackSession3.addEvent("bufferStop", null);
            }
        }
        // Stored last, so the buffer checks above compare against the previous state.
        this.playbackState = state;
    }

    @Override
    public final void onPositionChanged(PositionInfo positionInfo, int i) {
    }

    @Override
    public final void onRepeatModeChanged(int i, int i2) {
    }

    @Override
    public final void onKeyRestored() {
        PlaybackSession playbackSession = this.session;
        if (playbackSession == null) {
            return;
        }
        Analytics.logEvent(playbackSession, "Key Restored");
    }

    /**
     * Adds a vsize event with w, h and pr from the video size when a session exists; JSON errors
     * are caught.
     */
    @Override
    public final void onSurfaceSizeChanged(VideoSize videoSize) {
        String.format(Locale.US, "size: %d x %d (pr %f)", videoSize.width, Integer.valueOf(videoSize.height), Float.valueOf(videoSize.pixelRatio));
        try {
            PlaybackSession playbackSession = this.session;
            int i = videoSize.width;
            int i2 = videoSize.height;
            float f = videoSize.pixelRatio;
            if (playbackSession != null) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("w", i);
                jSONObject.put("h", i2);
                jSONObject.put("pr", f);
                playbackSession.addEvent("vsize", jSONObject.toString());
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public final void onAvailableCommandsChanged(PlayerCommands playerCommands) {
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
    }

    @Override
    public final void onCuesChanged(List list) {
    }

    /**
     * Maps the playing flag to a play or pause event.
     */
    @Override
    public final void onIsPlayingChanged(boolean z) {
        PlaybackSession playbackSession = this.session;
        String event = z ? "play" : "pause";
        if (playbackSession != null) {
            playbackSession.addEvent(event, null);
        }
    }

    @Override
    public final void onLoadingChanged(boolean z) {
    }

    /**
     * Resets readiness, deletes media_item_detail rows for the previous item's non-empty id, and
     * sends a stop beat when playback moves to no item. For a new item, a session is fetched from
     * SessionRegistry by the download media id when download info exists, else by the item id,
     * with the offline flag. Only a different session replaces the old one, which is removed after
     * the previous offline download is marked deletable. With a null item, session and mediaItem
     * are kept.
     */
    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        this.durationKnown = false;
        this.ready = false;
        MediaItem mediaItem2 = this.mediaItem;
        if (mediaItem2 != null && !mediaItem2.mediaId.isEmpty()) {
            this.analyticsManager.deleteRows("media_item_detail", "media_Id = ?", new String[]{this.mediaItem.mediaId});
        }
        if (mediaItem == null) {
            reportStop();
        }
        if (mediaItem != null) {
            DownloadInfo downloadInfo = Constants.getDownloadInfo(mediaItem);
            SessionRegistry sessionRegistry = SessionRegistry.getInstance();
            boolean z = downloadInfo != null && downloadInfo.offline;
            PlaybackSession acquireSession = sessionRegistry.getSession(downloadInfo != null ? downloadInfo.mediaId : mediaItem.mediaId, z);
            PlaybackSession playbackSession = this.session;
            // When the registry returns the same session, mediaItem also keeps its previous value.
            if (playbackSession != acquireSession) {
                MediaItem mediaItem3 = this.mediaItem;
                if (mediaItem3 != null && mediaItem3.localConfiguration != null) {
                    DownloadInfo downloadInfo2 = Constants.getDownloadInfo(mediaItem3);
                    if (downloadInfo2 != null && downloadInfo2.offline) {
                        this.analyticsManager.setCanDelete((String) downloadInfo2.mediaId, true);
                    }
                }
                if (playbackSession != null) {
                    SessionRegistry.getInstance().remove(playbackSession);
                }
                this.session = acquireSession;
                this.mediaItem = mediaItem;
            }
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(int i, boolean z) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public final void onPositionDiscontinuity(PositionInfo positionInfo, PositionInfo positionInfo2, int i) {
    }

    @Override
    public final void onPositionDiscontinuity(int i) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onTracksChanged(TrackGroupArray trackGroupArray, TrackInfo trackInfo) {
    }

    @Override
    public final void onAudioFormatChange(AudioFormat audioFormat) {
    }

    @Override
    public final void onSessionAcquired() {
        PlaybackSession playbackSession = this.session;
        if (playbackSession == null) {
            return;
        }
        Analytics.logEvent(playbackSession, "Session Acquired");
    }

    @Override
    public final void onSessionReleased() {
        PlaybackSession playbackSession = this.session;
        if (playbackSession == null) {
            return;
        }
        Analytics.logEvent(playbackSession, "Session Released");
    }

    @Override
    public final void onSessionManagerError(Exception exc) {
        PlaybackSession playbackSession = this.session;
        if (playbackSession == null) {
            return;
        }
        Analytics.logEvent(playbackSession, "Session Manager Error");
    }

    @Override
    public final void onVideoSizeChanged(VideoSize size) {
    }

    /**
     * Returning false leaves messages to the handler's default handling; the tick tasks arrive as
     * posted runnables, not messages.
     */
    @Override
    public final boolean handleMessage(Message message) {
        return false;
    }

    /**
     * Tears down in an order the steps rely on: the receiver is unregistered first, reportStop
     * runs while session is still set, the session is then removed and cleared, the offline
     * download is marked deletable, and pending tasks are cancelled. A second call skips the stop
     * beat because session is null.
     */
    public final void release() {
        LocalBroadcastManager.a(this.context).d(this.dataReceiver);
        this.handler.removeCallbacks(this.timeoutTask);
        if (this.session != null) {
            reportStop();
            SessionRegistry.getInstance().remove(this.session);
            this.session = null;
        }
        MediaItem mediaItem = this.mediaItem;
        if (mediaItem != null && mediaItem.localConfiguration != null) {
            DownloadInfo downloadInfo = Constants.getDownloadInfo(mediaItem);
            if (downloadInfo != null && downloadInfo.offline) {
                String mediaId = (String) downloadInfo.mediaId;
                this.analyticsManager.setCanDelete(mediaId, true);
            }
        }
        this.handler.removeCallbacks(this.initialTask);
        this.handler.removeCallbacks(this.bandwidthTask);
        this.handler.removeCallbacks(this.heartbeatTask);
    }
}
