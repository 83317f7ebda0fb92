/*
 * Hosts a native player fragment inside a Flutter platform view and links it to Dart through a
 * per-view method channel and an optional event sink. The constructor wraps a FrameLayout, whose
 * id comes from the view id, in a centred LinearLayout. It registers this object as the method
 * call handler and attaches a state listener to the frame. Once onInitializationSuccess supplies
 * the VdoPlaybackController, onMethodCall passes Dart commands to it. Before then, every call
 * returns without a reply. Player callbacks are sent back as channel invocations and, when
 * eventChannel is set, as maps keyed by "name". With controls hidden, the view also runs a media
 * session and requests audio focus itself, and b releases both along with the fragment.
 */
package app.calvarix;

import android.content.Context;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.v_2;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import attach.AttachStateListener;

import channel.BinaryMessenger;
import messaging.StreamSink;
import channel.MethodCallHandler;

import com.ralronia.aegis.R;
import com.ralronia.aegis.player.CalvaRixSupportFragment;

import common.ResultHolder;

import control.ControlHost;

import fragment.ActivityFragment;
import fragment.BackStackRecord;
import fragment.FragmentManager;
import fragment.HostActivity;

import io.flutter.plugin.platform.PlatformView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.media.ChannelCodec;
import app.media.EventLogger;
import app.media.MultiHolder;

import player.model.ErrorInfo;
import player.model.PlayerOption;
import player.model.Track;

import app.player4.JsonParser;

import app.player2.InitializationListener;
import app.player2.Initializer;
import app.player2.MediaItem;
import app.player2.PlaybackListener;
import app.player2.VdoPlaybackController;

import app.player3.AudioFocusCallback;
import app.player3.ConsumerCallback;
import app.player3.ToggleListener;
import app.player3.CalvaRixUiFragment;

import result.Result;

import session.MediaSessionCallback;

import app.tracks.MediaInfoMapper;

/** PlatformView to support platform (android) native ui in a flutter application */

public final class CalvaRixPlatformView2 implements PlatformView, MethodCallHandler, InitializationListener, PlaybackListener, ToggleListener {

    static final String TAG = "CalvaRixUiPlatformView";
    public final LinearLayout container;  // view to display
    public final EventLogger methodChannel;  // to send events from native android to flutter
    /**
     * Every event path checks this sink for null before sending, so events are dropped while it is
     * unset.
     */
    public StreamSink eventChannel;
    public final Context context;
    public final HostActivity activity;  // activity passed from flutter
    /**
     * b sets this to null once the fragment is removed, and the fragment-based commands in
     * onMethodCall skip their work after that.
     */
    public CalvaRixFragment2 playerFragment;
    public final int viewId;
    /**
     * Derived as viewId + 30, for example view 2 gets frame id 32.
     */
    public final int frameId;
    /**
     * Holds the AudioManager taken from the activity's base context; it is read when focus is
     * requested or abandoned.
     */
    public final WeakReference audioManagerRef;

    public final boolean showControls;  // whether to display player controls
    public final double aspectRatio;
    /**
     * Null until onInitializationSuccess sets it; onMethodCall returns early while it is null.
     */
    public VdoPlaybackController player;
    /**
     * Created only when controls are hidden, and in that case it is set together with player,
     * which the state-change update relies on.
     */
    public v_2 mediaSession;

    /**
     * Holds the Result of a "load" call until onMediaPrepared answers it with the player's error
     * map and clears it.
     */
    public Result pendingResult;  // save result from flutter to use when receiving callback from player

    /**
     * Removed from the activity through p in b.
     */
    public final ConsumerCallback playerListener = new ConsumerCallback(this, 1);
    /**
     * The same listener is passed when focus is requested and when it is abandoned, so both calls
     * refer to one focus holder.
     */
    public final AudioFocusCallback audioFocusListener = new AudioFocusCallback(this, 1);

    public CalvaRixPlatformView2(Context flutterAppContext, int viewId, BinaryMessenger channelMessenger,
                                  Map<String, Object> args, HostActivity activity) {
        this.activity = activity;
        this.context = flutterAppContext;
        this.viewId = viewId;
        // Defaults to false when args is null or lacks the key; a present value must be a Boolean.
        this.showControls = args != null && args.containsKey("showControls") ? (boolean) args.get("showControls") : false;
        // Defaults to 16/9, about 1.778; a value sent from Dart must arrive as a Double for this
        // cast.
        this.aspectRatio = args != null && args.containsKey("aspectRatio") ? (double) args.get("aspectRatio") : 16f/9;

        this.container = new LinearLayout(flutterAppContext);

        container.setClickable(false);
        container.setGravity(Gravity.CENTER);

        playerFragment = new CalvaRixFragment2();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showControls", showControls);
        // The fragment reads the controls flag from its arguments bundle.
        playerFragment.setArguments(bundle);

        // The name includes viewId, so each platform view gets its own method channel.
        String methodChannelName = ResultHolder.channelName("com.ralronia.flutter.calvarix_", viewId);

        methodChannel =
                new EventLogger(channelMessenger, methodChannelName);
        methodChannel.setMethodCallHandler(this);

        String eventsChannelName = ResultHolder.channelName("com.ralronia.flutter.calvarix.events_", viewId);
        // A second, view-specific events channel is opened here with a ControlHost bound to this
        // view.
        new v_2(channelMessenger, eventsChannelName).U(new ControlHost(this, 25));

        FrameLayout frameLayout = new FrameLayout(flutterAppContext);
        frameLayout.setKeepScreenOn(true);

        // The frame needs a fixed id, derived from viewId so that it differs between views.
        frameId = viewId + 30;
        frameLayout.setId(frameId);
        container.addView(frameLayout);

        frameLayout.addOnAttachStateChangeListener(new AttachStateListener(this, 1));

        // Dereferences the activity, so a non-null activity is required at construction.
        AudioManager audioManager = (AudioManager) activity.getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        audioManagerRef = new WeakReference<>(audioManager);
    }

    @Override
    public boolean onToggle(boolean isFullscreen) {
        // Forwards the new fullscreen flag to Dart and returns false.
        methodChannel.invokeMethod("onFullscreenAction", isFullscreen, null);
        return false;
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void b() {
        // Reads the Dart enum string that the settings call stored in the second preference file.
        String playbackMode = context.getSharedPreferences("com.ralronia.flutter.sharedprefs",
                Context.MODE_PRIVATE).getString("vdoPlaybackMode", null);

        if (playerFragment != null) {

            // The player is stopped unless the stored mode is continue-on-back-press or
            // continue-on-app-exit; no stored mode means it is stopped.
            if (player != null && (playbackMode == null || !playbackMode.equals("VdoPlaybackMode.continuePlaybackOnBackPress"))
            && (playbackMode == null || !playbackMode.equals("VdoPlaybackMode.continuePlaybackOnAppExit"))) {
                player.stop();
            }

            FragmentManager fragmentManager = activity.getHostFragmentManager();
            // Removal is skipped when the fragment manager is already destroyed, but the reference
            // is still cleared below.
            if (!fragmentManager.destroyed) {
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                ActivityFragment activityFragment = fragmentManager.findFragmentByWho(playerFragment.who);
                // The fragment must still be found by its who key, or this throws before the
                // transaction runs.
                Objects.requireNonNull(activityFragment);
                transaction.remove(activityFragment);
                transaction.commit(true);
            }

            playerFragment = null;
        }

        // Focus and session are released only without controls, the only case in which this view
        // took them.
        if (audioManagerRef != null && !this.showControls) {
            AudioManager audioManager = (AudioManager) audioManagerRef.get();
            audioManager.abandonAudioFocus(audioFocusListener);
        }

        if (mediaSession != null && !this.showControls) {
            mediaSession.release();
        }

        if (this.activity != null) {
            this.activity.p(this.playerListener);
        }

    }

    @Override
    public void onTeardown() {

    }

    @Override
    public void onMediaLoaded(MediaItem id) {
        Log.i(TAG, "onLoading");
        // Although the callback is onMediaLoaded, Dart receives it as "onLoading"; onMediaPrepared
        // below is reported as "onLoaded".
        Map<String, Object> map = MediaInfoMapper.toMap(id);
        methodChannel.invokeMethod("onLoading", map, null);
    }

    @Override
    public void onMediaPrepared(MediaItem item) {
        Log.i(TAG, "onLoaded");
        Map<String, Object> map = MediaInfoMapper.toMap(item);
        methodChannel.invokeMethod("onLoaded", map, null);

        // Completes the deferred "load" reply and clears it, so a later prepare does not answer
        // the same Result twice.
        if (pendingResult != null && player != null) {
            pendingResult.success(ChannelCodec.toResultMap(player.getPlayerError()));
            pendingResult = null;
        }

        // Sends the initial track lists along with the prepared event, in the same shape as
        // onTracksChanged.
        if (eventChannel != null && player != null) {

            Track[] availableTracks = player.getAvailableTracks();
            Track[] selectedTracks = player.getSelectedTracks();

            HashMap<String, Object> eventHash = new HashMap<>();
            eventHash.put("name", "onTracksChanged");
            eventHash.put("available", ChannelCodec.tracksToList(availableTracks));
            eventHash.put("selected", ChannelCodec.tracksToList(selectedTracks));
            eventChannel.success(eventHash);
        }
    }

    @Override
    public void onMediaError(MediaItem videoId, ErrorInfo errorInfo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("embedInfo", MediaInfoMapper.toMap(videoId));
        map.put("errorDescription", ChannelCodec.describeError(errorInfo));
        // Sent on both paths: "onError" on the method channel and an "onError" event on the sink.
        methodChannel.invokeMethod("onError", map, null);

        if (eventChannel != null) {
            HashMap<String, Object> eventHash = new HashMap<>();
            eventHash.put("name", "onError");
            eventHash.put("errorDescription", ChannelCodec.describeError(errorInfo));
            eventChannel.success(eventHash);
        }
    }

    @Override  // mapped to load error in flutter
    public void onMediaWarning(MediaItem videoId, ErrorInfo errorInfo) {
        Log.e(TAG, "onLoadError " + errorInfo);
        HashMap<String, Object> map = new HashMap<>();
        map.put("embedInfo", MediaInfoMapper.toMap(videoId));
        map.put("errorDescription", ChannelCodec.describeError(errorInfo));
        // The channel reports this as "onLoadError", but the event sink uses the same "onError"
        // name as a fatal error, so listeners on the sink cannot tell the two apart.
        methodChannel.invokeMethod("onLoadError", map, null);

        if (eventChannel != null) {
            HashMap<String, Object> eventHash = new HashMap<>();
            eventHash.put("name", "onError");
            eventHash.put("errorDescription", ChannelCodec.describeError(errorInfo));
            eventChannel.success(eventHash);
        }
    }

    @Override
    public void onSeek(long position) {
        // Seek positions reach Dart as "onProgress" calls.
        methodChannel.invokeMethod("onProgress", position, null);
    }

    @Override
    public void onTracksChanged(Track[] availableTracks, Track[] selectedTracks) {

        if (eventChannel != null) {

            HashMap<String, Object> eventHash = new HashMap<>();
            eventHash.put("name", "onTracksChanged");
            eventHash.put("available", ChannelCodec.tracksToList(availableTracks));
            eventHash.put("selected", ChannelCodec.tracksToList(selectedTracks));
            eventChannel.success(eventHash);
        }
    }

    @Override
    public void onBufferUpdate(long position) {
        methodChannel.invokeMethod("onBufferUpdate", position, null);
    }

    @Override
    public void onPlaybackEnded() {
    }

    @Override
    public void onMediaChanged(MediaItem id) {
        Log.i(TAG, "onMediaEnded");
        Map<String, Object> map = MediaInfoMapper.toMap(id);
        // onMediaChanged is reported to Dart as "onMediaEnded", on the channel and as an event.
        methodChannel.invokeMethod("onMediaEnded", map, null);

        if (eventChannel != null) {
            HashMap<String, Object> eventHash = new HashMap<>();
            eventHash.put("name", "onMediaEnded");
            eventChannel.success(eventHash);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state, boolean playWhenReady) {

        if (eventChannel != null) {
            // Maps player state codes to names: 1 idle, 2 buffering, 3 ready, 4 ended; any other
            // code, such as 5, becomes "unknown".
            String playbackState = state == 1 ? "idle"
                    : (state == 2) ? "buffering"
                    : (state == 3) ? "ready"
                    : (state == 4) ? "ended"
                    : "unknown";

            HashMap<String, Object> eventHash = new HashMap<>();
            eventHash.put("name", "onPlayerStateChanged");
            eventHash.put("playWhenReady", playWhenReady);
            eventHash.put("playbackState", playbackState);

            eventChannel.success(eventHash);
        }

        // 1 = idle, 4 = ended
        boolean isPlaying = state != 1 && state != 4
                && playWhenReady;

        // handle PlaybackState updates
        if (player != null && !this.showControls) {

            // State 2 with playWhenReady true counts as playing, while state 3 with playWhenReady
            // false is paused. mediaSession is non-null here because it is created together with
            // player when controls are hidden.
            int sessionState = isPlaying ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED;

            long position = player.getCurrentPosition();
            float speed = player.getPlaybackSpeed();

            // Reuses an action value read from the session's current state rather than a fixed
            // mask, unlike the first state set at initialization.
            long actions = ((v_2) mediaSession.u).E().w;

            ArrayList stateBuilder = new ArrayList();
            long updateTime = SystemClock.elapsedRealtime();
            // The new state carries the current position, speed and elapsed-real-time stamp, so
            // the session can extrapolate progress from it.
            PlaybackStateCompat dummyState = new PlaybackStateCompat(sessionState, position, 0L,
                    speed, actions, 0, null, updateTime, stateBuilder, -1L, null);
            mediaSession.T(dummyState);
        }

        // Focus is requested on every change that counts as playing and given up only at ended
        // (4); pausing or going idle keeps it.
        if (!this.showControls) {
            if (isPlaying) {
                Reference reference = audioManagerRef;
                AudioFocusCallback audioFocusCallback = audioFocusListener;
                AudioManager audioManager = (AudioManager) reference.get();
                // requestAudioFocus returns 1, AUDIOFOCUS_REQUEST_GRANTED, when focus is granted,
                // so any other result means it was refused.
                boolean focusRequestSuccess = (1) == audioManager.requestAudioFocus(audioFocusCallback,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

                if (!focusRequestSuccess) {
                    Log.i(TAG, "Audio focus not granted");
                }
            }
            else if (state == 4) {
                AudioFocusCallback audioFocusCallback = audioFocusListener;
                Reference reference = audioManagerRef;
                ((AudioManager) reference.get()).abandonAudioFocus(audioFocusCallback);
            }
        }
    }

    @Override
    public void onPlaybackSpeedChanged(float speed) {

        if (eventChannel != null) {
            HashMap<String, Object> eventHash = new HashMap<>();
            eventHash.put("name", "onPlaybackSpeedChanged");
            eventHash.put("value", speed);
            eventChannel.success(eventHash);
        }
    }

    @Override
    public void onInitializationSuccess(Initializer osmpPlayer, VdoPlaybackController videoPlayer, boolean isRestoredOsmpHost) {

        // From here on onMethodCall acts on commands, and the listener registration below feeds
        // this object all the playback callbacks.
        player = videoPlayer;

        videoPlayer.addListener(this);

        // Tells Dart which view's player is now ready, using the view id as the argument.
        methodChannel.invokeMethod("onPlatformPlayerCreated", viewId, null);

        if (!this.showControls) {

            mediaSession = new v_2(activity, "CalvaRixUiPlatformView", null, null);
            mediaSession.P(true);

            v_2 sessionImpl = (v_2) mediaSession.u;
            // The session implementation is stored as a tag on the activity's decor view under the
            // media controller tag id.
            activity.getWindow().getDecorView().setTag(R.id.media_controller_compat_view_tag, sessionImpl);

            MediaController mediaController = null;
            if (sessionImpl != null) {
                Object token = ((MediaSessionCompat.Token) sessionImpl.u).mInner;
                mediaController = new MediaController(activity, (MediaSession.Token)token);
            }

            // Installs a controller built from the session token; when there is no implementation,
            // null is set.
            activity.setMediaController(mediaController);

            android.os.Bundle meta = new android.os.Bundle();
            MediaMetadataCompat metaCompat = new MediaMetadataCompat(meta);

            mediaSession.S(metaCompat);

            // Media button and transport commands from the session are handled by a callback bound
            // to the same player.
            MediaSessionCallback callback = new MediaSessionCallback(player);
            mediaSession.R(callback, null);

            // Uses the same playing test as onPlaybackStateChanged, so the first published state
            // matches later updates.
            int state = (player != null && player.getState() != 1 && player.getState() != 4
                    && player.getPlayWhenReady()) ?
                    PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED;

            if (player != null) {
                long position = player.getCurrentPosition();
                float speed = player.getPlaybackSpeed();
                ArrayList stateBuilder = new ArrayList();
                PlaybackStateCompat firstState = new PlaybackStateCompat(state, position, 0L,
                        speed, 518L, 0, null, SystemClock.elapsedRealtime(), stateBuilder, -1L, null);
                mediaSession.T(firstState);
            }
        }
    }

    @Override
    public void onInitializationFailure(Initializer osmpPlayer, ErrorInfo errorInfo) {

    }

    @Override
    public void onMethodCall(MultiHolder multiHolder, Result r) {

        if (player == null) {
            return;
        }

        String method = (String) multiHolder.primary;
        switch (method) {
            case "load":
                Map<String, Object> map = (Map<String, Object>) multiHolder.secondary;
                // The arguments must include a boolean "restore", or unboxing fails.
                boolean restore = (boolean) map.get("restore");

                MediaItem videoEmbedInfo;
                // When restore is true no new media is set, and the reply waits for the next
                // onMediaPrepared.
                if (!restore) {
                    Map<String, Object> embedMap = (Map<String, Object>) map.get("embedInfo");
                    videoEmbedInfo = new JsonParser(embedMap).buildPlayerParams();
                    player.setMedia(videoEmbedInfo);
                }
                // The reply is deferred: onMediaPrepared answers this Result, not this method.
                this.pendingResult = r;
                break;
            case "setAudioTrack":
            case "setVideoTrack":
                // Both track calls look up the track whose index equals the argument, for example
                // 2 selects the track at index 2. When no index matches, nothing changes but the
                // call still succeeds.
                int id = (int) multiHolder.secondary;
                Track e = null;
                if (player != null) {
                    Track[] availableTraks = player.getAvailableTracks();
                    for (Track t: availableTraks) {
                        if (t.index == id) {
                            e = t;
                            break;
                        }
                    }
                    if (e != null) {
                        player.selectTracks(new Track[]{e});
                    }
                }
                r.success(null);
                break;
            case "setSubtitleLanguage":
                String trackId = (String) multiHolder.secondary;
                boolean isTrackSet;
                if (player != null) {
                    if (trackId != null) {
                        Track[] availableTrex = player.getAvailableTracks();
                        Track subtitleSelect = null;

                        // type 3 marks a subtitle track
                        mySubLoop: for (Track tract: availableTrex) {
                            // A track matches only when its type is 3 and its language equals the
                            // argument; for "en" with no such track, the reply is false.
                            if (tract.type == 3 && trackId.equals(tract.language)) {
                                subtitleSelect = tract;
                                player.selectTracks(new Track[]{subtitleSelect});
                                break mySubLoop;
                            }
                        }
                        isTrackSet = subtitleSelect != null;
                    } else {
                        // A null language selects Track.DISABLED, which turns subtitles off, and
                        // the reply is true.
                        Track disableTrack = Track.DISABLED;
                        player.selectTracks(new Track[]{disableTrack});
                        isTrackSet = true;
                    }
                } else {
                    isTrackSet = false;
                }
                r.success(isTrackSet);
                break;
            case "setAdaptive":
                // Track.AUTO hands track choice back to the player.
                Track track = Track.AUTO;
                player.selectTracks(new Track[]{track});
                r.success(null);
                break;
            case "setPlayWhenReady":
                boolean playWhenReady = (boolean) multiHolder.secondary;
                // No reply is sent for this call.
                player.setPlayWhenReady(playWhenReady);
                break;
            case "seek":
                // The position must arrive as an int; a long from Dart would fail this cast.
                int position = (int) multiHolder.secondary;
                player.seekTo(position);
                r.success(null);
                break;
            case "setResizeMode":
                CalvaRixUiFragment pl = playerFragment;
                if (pl != null) {
                    String e2 = (String) multiHolder.secondary;
                    byte mode;
                    // Maps the Dart enum string to a byte mode: fixedWidth 1, fixedHeight 2, fill
                    // 3, zoom 4, anything else 0. This call gets no reply.
                    switch (e2) {
                        case "ResizeMode.fixedHeight":
                            mode = 2;
                            break;
                        case "ResizeMode.fixedWidth":
                            mode = 1;
                            break;
                        case "ResizeMode.fill":
                            mode = 3;
                            break;
                        case "ResizeMode.zoom":
                            mode = 4;
                            break;
                        default:
                            mode = 0;
                    }
                    // sessionHelper.check runs before the inner support fragment is read.
                    pl.sessionHelper.check();
                    CalvaRixSupportFragment fragm = pl.playerFragment;
                    if (null != fragm) {
                        fragm.W(mode);
                    }
                }
                break;
            case "enterFullScreen":
                CalvaRixUiFragment pl2 = playerFragment;
                if (pl2 != null) {
                    // Fullscreen is switched only when the fragment shows its own controls;
                    // otherwise the call just logs. In both cases the reply is success when a
                    // fragment exists, and there is no reply without one.
                    if (!pl2.showControls) {
                        Log.e(CalvaRixUiFragment.class.getName(), "Please manage fullscreen mode within your custom implementation.");
                    } else {
                        pl2.setFullscreen(true);
                    }
                    r.success(null);
                }
                break;
            case "exitFullScreen":
                CalvaRixUiFragment pl3 = playerFragment;
                if (pl3 != null) {
                    if (!pl3.showControls) {
                        Log.e(CalvaRixUiFragment.class.getName(), "Please manage exit fullscreen mode within your custom implementation.");
                    } else {
                        pl3.setFullscreen(false);
                    }
                    r.success(null);
                }
                break;
            case "stop":
                // Both this and "packUp" succeed without acting on the player.
                r.success(null);
                break;
            case "packUp":
                r.success(null);
                break;
            case "getPlayWhenReady":
                boolean playWhenReady2 = player.getPlayWhenReady();
                r.success(playWhenReady2);
                break;
            case "getPlaybackAndBufferedPositions":
                Map<String, Long> playbackInfoMap = new HashMap<>();
                long pos = player.getCurrentPosition();
                long bufferedPos = player.getBufferedPosition();
                // Negative positions are clamped, so a reported -1 is sent as 0.
                playbackInfoMap.put("position", pos < 0 ? 0 : pos);
                playbackInfoMap.put("bufferedPosition", bufferedPos < 0 ? 0 : bufferedPos);
                r.success(playbackInfoMap);
                break;
            case "getDuration":
                r.success(player.getDuration());
                break;
            case "getPlaybackProperty":
                String property = (String) multiHolder.secondary;
                Object option = player.getOption(property);
                r.success(option);
                break;
            case "onBackPressed":
                CalvaRixUiFragment pl4 = playerFragment;
                if (pl4 != null) {
                    // In television mode with controls hidden, back does nothing. With controls
                    // shown it hides them, and outside television mode it leaves fullscreen. No
                    // branch sends a reply.
                    if (pl4.isTelevisionMode() && !pl4.controlView.isControlsVisible()) {
                        break;
                    }

                    if (pl4.isTelevisionMode()) {
                        if (pl4.controlView.isControlsVisible()) {
                            pl4.controlView.hide();
                        }

                    } else if (pl4.isFullscreen) {
                        View view = pl4.fullscreenOverlay;
                        // Fullscreen is left when there is no overlay view or the overlay is
                        // visible.
                        if (view == null || view.getVisibility() == View.VISIBLE) {
                            pl4.setFullscreen(false);
                            pl4.controlView.setFullscreenState(false);
                        }
                    }
                }
                break;
            case "setPlaybackSpeed":
                // Dart sends a double, which is narrowed to float for the player.
                double rate = (double) multiHolder.secondary;
                player.setPlaybackSpeed((float) rate);
                r.success(null);
                break;
            default:
                r.notImplemented();
        }
    }

    @Override
    public void onSubtitleCues(PlayerOption vdoSubtitleOption) {
    }
}
