/*
 * Wraps a player object (U_2) for one playback session at a time and relays its events to
 * PlaybackListener objects. Work reaches the main thread as numbered messages on mainHandler,
 * handled by handleMessage, while progress tasks run on a separate "VdoExo" HandlerThread. Message
 * 2 starts a session: startPlayback reads the track-selection parameters from the player,
 * prepareSession applies language, bitrate, metadata and clipping and prepares the media item, and
 * resumePlayback picks the start position from the auto_resume table in OfflineDatabase. Track
 * choices and quality preferences all go through playbackParams, which is kept in step with the
 * player. stop resets the per-session state so another session can start, while releaseResources
 * drops the remaining references and ends the background thread; subclasses supply the media item,
 * the session-start hook and the conversion of player exceptions.
 */
package app.playback;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.SurfaceView;

import E0.J_2;

import app.analytics.Analytics;
import app.subtitle.SubtitleParseListener;
import app.annotation.Annotation;
import app.download2.OfflineDatabase;
import app.drm.ClearDrmPlugin;
import app.fetch.DispatchRunnable;
import app.fetch.ErrorCodes;
import app.fetch.ErrorHandler;
import app.fetch.PlaybackConfig;
import app.fetch.PlaybackStateHolder;
import app.util.Formatter;
import app.player4.JsonParser;
import app.overlay.ControlOverlayCallbacks;
import app.timing.DelayedAction;
import app.player.ErrorRegistry;
import app.player.SecurityLevel;
import app.player2.PlaybackListener;
import app.player2.PlayerHolder;
import app.player2.Subtitle;
import app.player2.Table;
import app.player2.VdoPlaybackController;
import app.player2.CalvaRixView;
import common.Constants;
import player.model.Caption;
import player.model.ErrorInfo;
import app.playback.LoadState;
import player.model.MediaInfo;
import player.model.Track;
import telemetry.PlaybackSession;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import y0.Assertions;
import y0.Util;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v0.Format;
import v0.MediaItem;
import v0.MediaMetadata;
import v0.PlaybackParameters;
import v0.U_2;
import v0.TrackGroup;
import v0.TrackSelectionOverride;
import v0.TrackSelectionParameters;
import v0.VideoSize;
import v0.j0_2;

public abstract class AbstractCalvaRix implements Handler.Callback, ControlOverlayCallbacks, VdoPlaybackController {
    /**
     * Media duration in milliseconds. prepareSession uses it to decide whether clipping applies,
     * and resumePlayback uses it to restart from 0 when the seek target is within 5000 ms of the
     * end; stop resets it to 0.
     */
    public int durationMs;
    /**
     * Monitor held for the whole of resumePlayback, so concurrent resume calls pick a position and
     * write the auto_resume row one at a time.
     */
    public final Object lock;
    public final U_2 player;
    public String pendingKey;
    /**
     * Starts at SecurityLevel.L1 and is handed unchanged to createMediaSource in prepareSession.
     */
    public SecurityLevel playerState;
    /**
     * Set by prepareSession for sessions without subtitles: null when the session's LoadState
     * needs a fetch, otherwise the tracks carried in sessionInfo.
     */
    public Track[] selectedTracks;
    /**
     * Becomes true once message 101 (loaded) or message 1 (start error) is handled. Message 108
     * reads it to route an error to 103 after start or to the warning path 1 before it; stop
     * resets it.
     */
    public volatile boolean sessionStarted;
    /**
     * May be null; every analytics call below checks for that first.
     */
    public final PlaybackSession analytics;
    public Context context;
    /**
     * Current track-selection parameters. Every change copies them with a(), edits the copy,
     * builds it with b(), stores the result here and pushes it to the player via t(), so this
     * field and the player stay in step. startPlayback reloads it from the player with K().
     */
    public TrackSelectionParameters playbackParams;
    public player.model.PlayerOption settings;
    public final ConcurrentHashMap requestMap;
    /**
     * Exposed, like totalCovered, through getOption as a boxed long; stop resets both to 0.
     */
    public long totalPlayed;
    public long totalCovered;
    /**
     * One-shot guard for requestLoad; only stop clears it, so message 101 is posted at most once
     * per session.
     */
    public volatile boolean loadRequested;
    /**
     * Copy-on-write set, so handleMessage can iterate listeners while others are added or removed,
     * and adding the same listener twice keeps one entry.
     */
    public final CopyOnWriteArraySet<PlaybackListener> listeners;
    /**
     * Caption entries indexed in the same order as the type-3 tracks from getVideoTracks; loadOtp
     * relies on that pairing to pick a URL, and prepareSession searches it for the remembered
     * caption language.
     */
    public final ArrayList<Caption> availableCaptions;
    public MediaInfo selectedCaption;
    /**
     * Last caption visibility reported to analytics, so selectTracks logs captionVisibilityTrue
     * only on a change from hidden to visible.
     */
    public boolean captionVisible;
    public SurfaceView surfaceView;
    /**
     * Must be set before applyVideoAspectRatio runs; its referent is cast to PlayerHolder there.
     */
    public WeakReference surfaceViewRef;
    public WeakReference captionViewRef;
    public boolean initialized;
    public WeakReference playerViewRef;
    /**
     * Per-session state; most methods return early when it is null, and stop clears it.
     */
    public PlaybackInfo sessionInfo;
    /**
     * Background thread whose looper backs playerHandler; only releaseResources quits it.
     */
    public final HandlerThread playerThread;
    /**
     * Holds the auto_resume table that resumePlayback reads and writes, keyed by lastUrl.
     */
    public final OfflineDatabase storage;
    /**
     * Bound to the main looper with this object as callback, so every message sent to it is
     * handled by handleMessage on the main thread.
     */
    public Handler mainHandler;
    public Handler playerHandler;
    /**
     * Detached in stop by clearing its owner and removing it from its handler.
     */
    public DelayedAction progressTracker;
    public boolean autoPlay;
    /**
     * Set first thing in stop; messages already queued on mainHandler check it and are ignored
     * once the session is stopped.
     */
    public volatile boolean released;
    public final ActionReceiver2 exceptionReceiver;
    public PlaybackPoller updateRunnable;
    /**
     * Key under which resume positions are stored; resumePlayback sets it, and a decode failure
     * there keeps the earlier value.
     */
    public String lastUrl;
    public volatile int state2;
    /**
     * While true, message 2 does not start playback.
     */
    public boolean starting;
    public String mediaKey;
    /**
     * Registered on the player in startPlayback via O and removed in stop via y.
     */
    public PlayerEventForwarder playerListener;
    public final ActionReceiver2 settingsReceiver;

    /**
     * Builds the base media item from a user agent string and playerState; prepareSession then
     * adds metadata and clipping to it.
     */
    public abstract MediaItem createMediaSource(String s, SecurityLevel securityLevel);

    public abstract void onInitParams(PlaybackInfo playbackParameter);

    /**
     * Called by prepareSession for sessions without subtitles whose LoadState needs a fetch,
     * before selectedTracks is chosen.
     */
    public abstract void onSessionStart();

    public abstract ErrorMessage createErrorInfo(E0.PlaybackException error);

    /**
     * Sets defaults, wires both handlers and registers two local broadcast receivers:
     * exceptionReceiver for playback exceptions and settingsReceiver for three settings actions.
     * Both stay registered until stop unregisters them, so each constructed instance needs a
     * matching stop.
     */
    public AbstractCalvaRix(Context context_2, U_2 calvaRixHolder, SurfaceView surfaceView, PlaybackSession playbackSession) {
        this.sessionStarted = false;
        this.autoPlay = true;
        this.playerState = SecurityLevel.L1;
        this.requestMap = new ConcurrentHashMap();
        this.lock = new Object();
        this.initialized = false;
        this.state2 = 1;
        this.totalPlayed = 0L;
        this.totalCovered = 0L;
        this.captionVisible = false;
        this.exceptionReceiver = new ActionReceiver2(this, 1);
        this.settingsReceiver = new ActionReceiver2(this, 0);
        this.updateRunnable = new PlaybackPoller(this);
        this.playerListener = new PlayerEventForwarder(this, 0);
        this.context = context_2;
        this.surfaceView = surfaceView;
        this.player = calvaRixHolder;
        this.mainHandler = new Handler(Looper.getMainLooper(), this);
        HandlerThread handlerThread = new HandlerThread("VdoExo");
        this.playerThread = handlerThread;
        // The thread is started before getLooper is read, since HandlerThread.getLooper returns
        // null for a thread that is not yet alive.
        handlerThread.start();
        this.playerHandler = new Handler(handlerThread.getLooper());
        this.listeners = new CopyOnWriteArraySet<>();
        this.availableCaptions = new ArrayList<>();
        this.analytics = playbackSession;
        // storage keeps this instance even after releaseResources clears context.
        this.storage = OfflineDatabase.getInstance(context_2);
        IntentFilter intentFilter = new IntentFilter("action_vdo_playback_exception");
        LocalBroadcastManager.a(context_2).b(this.exceptionReceiver, intentFilter);
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("action_vdo_tc_tp");
        intentFilter2.addAction("server_resume_setting_action");
        intentFilter2.addAction("enf_blocked_action");
        LocalBroadcastManager.a(context_2).b(this.settingsReceiver, intentFilter2);
    }

    @Override
    public final void setMedia(app.player2.MediaItem item) {

    }

    @Override
    public final Track[] getAvailableTracks() {
        return getAllTracks();
    }

    @Override
    public final long getDuration() {
        if (this.player != null) {
            return this.player.x();
        }
        return 0L;
    }

    @Override
    public final boolean isPlaying() {
        return hasMultipleBitrates();
    }

    @Override
    public final void addListener(PlaybackListener s) {
        if (s != null) {
            this.listeners.add(s);
        }
    }

    /**
     * Pairs the first selected type-3 track from getAllTracks with its position among the type-3
     * tracks of getVideoTracks, and uses that position to index availableCaptions. For example, if
     * getVideoTracks yields caption tracks [A, B, C] and the first selected caption is B, the
     * position is 1 and availableCaptions.get(1).url is fetched on a new thread together with the
     * listener and otp. If no caption is selected or it is not in that list, the listener gets
     * onParseError(3); a position beyond availableCaptions leaves the listener uncalled.
     */
    @Override
    public final void loadOtp(final String otp, final SubtitleParseListener s) {
        final Track[] array = getVideoTracks();
        Log.i("VdoExo", array.length + " tracks available");
        final ArrayList<Track> list = new ArrayList<Track>();
        for (final Track track : array) {
            if (track.type == 3) {
                list.add(track);
            }
        }
        final Track[] allTracks = getAllTracks();
        Track t = null;
        for (final Track track2 : allTracks) {
            if (track2.type == 3) {
                t = track2;
                break;
            }
        }
        int n = -1;
        if (t != null) {
            for (int n3 = 0; n3 < list.size(); ++n3) {
                if (list.get(n3).equals(t)) {
                    n = n3;
                    break;
                }
            }
        }
        if (n < 0) {
            s.onParseError(3);
            return;
        }
        if (n < this.availableCaptions.size()) {
            new Thread(new TaskRunnable(this, availableCaptions.get(n).url, s, otp)).start();
        }
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final MediaInfo getPlayerError() {
        return this.selectedCaption;
    }

    /**
     * Sends message 101 carrying the newSession flag and restarts updateRunnable, at most once per
     * session. Removing before posting keeps a single pending copy of the runnable on the main
     * queue.
     */
    public final void requestLoad(final boolean b) {
        if (!this.loadRequested) {
            this.loadRequested = true;
            this.mainHandler.obtainMessage(101, b).sendToTarget();
            this.mainHandler.removeCallbacks(this.updateRunnable);
            this.mainHandler.post(this.updateRunnable);
        }
    }

    /**
     * Drops view, listener and context references, purges both handlers and quits the player
     * thread safely. Afterwards mainHandler, playerHandler and context are null, so methods that
     * post messages or read context cannot run. stop reads context to unregister receivers, so it
     * has to come before this.
     */
    public void releaseResources() {
        this.context = null;
        this.listeners.clear();
        this.availableCaptions.clear();
        this.playerViewRef = null;
        this.surfaceView = null;
        this.surfaceViewRef = null;
        this.captionViewRef = null;
        this.playerListener = null;
        // Pending messages are removed before the handler references are cleared, so none of them
        // runs against the cleared fields.
        this.mainHandler.removeCallbacksAndMessages(null);
        this.updateRunnable = null;
        this.mainHandler = null;
        this.playerHandler.removeCallbacksAndMessages(null);
        this.playerThread.quitSafely();
        this.playerHandler = null;
    }

    /**
     * Decodes the Base64 input with flag 2 (NO_WRAP), reads it as UTF-8, parses annotations and,
     * when there is at least one, hands them to DispatchRunnable with code 12 on the main thread.
     * Encoding and JSON errors go to the caller; message 101 logs them.
     */
    public final void loadCaptionData(final String s) throws UnsupportedEncodingException, JSONException {
        final Annotation[] w = Constants.parseAnnotations(new String(Base64.decode(s, 2), "UTF-8"));
        if (w.length == 0) {
            return;
        }
        this.mainHandler.post(new DispatchRunnable(this, w, 12));
    }

    /**
     * Configures and prepares the player for the current session, in order: track-selection
     * preferences are pushed first, then the media item is built with createMediaSource, enriched
     * with metadata and optional clipping, set with v and passed to b, and finally resumePlayback
     * may pick a start position. Needs context, settings and playbackParams set; returns at once
     * when sessionInfo is null.
     */
    public final void prepareSession() {
        if (this.sessionInfo == null) {
            return;
        }
        if (!this.sessionInfo.hasSubtitles) {
            if (this.sessionInfo.options.needsFetch()) {
                onSessionStart();
            }
            Track[] selectedTracks;
            if (this.sessionInfo.options.needsFetch()) {
                selectedTracks = null;
            }
            else {
                selectedTracks = this.sessionInfo.tracks;
            }
            this.selectedTracks = selectedTracks;
        }
        // Fallback caption chosen from the available list, used only if no remembered, described
        // or apiKey language applies.
        final Caption c = Constants.selectCaption(this.context, this.availableCaptions);
        final PlaybackInfo info = this.sessionInfo;
        final String m = info.mediaInfo.apiKey;
        ClearDrmPlugin.getInstance();
        // Caption language remembered in shared preferences; b2 records whether it is among
        // availableCaptions.
        final String string = this.context.getSharedPreferences("com_ralronia_aegis_session", 0).getString("caption", (String) null);
        final Iterator<Caption> iterator = this.availableCaptions.iterator();
        boolean b2 = false;
        while (iterator.hasNext()) {
            if (iterator.next().lang.equals(string)) {
                b2 = true;
                break;
            }
        }
        // Text language priority: the remembered caption (only without subtitles, with
        // rememberSubtitlesOnMediaChange on, and when that language is available), then
        // info.description, then mediaInfo.apiKey, then the fallback caption's lang. Only the
        // first match is applied.
        if (!this.sessionInfo.hasSubtitles && this.settings.playerConfig.config.rememberSubtitlesOnMediaChange && b2) {
            this.player.t(this.playbackParams = this.playbackParams.a().k(string).b());
        }
        else {
            final String description = info.description;
            if (description != null) {
                this.player.t(this.playbackParams = this.playbackParams.a().k(description).b());
            }
            else if (!Constants.isEmpty(m)) {
                this.player.t(this.playbackParams = this.playbackParams.a().k(m).b());
            }
            else if (c != null) {
                final String captionLang = c.lang;
                if (!Constants.isEmpty(captionLang)) {
                    this.player.t(this.playbackParams = this.playbackParams.a().k(captionLang).b());
                }
            }
        }
        // Bitrate preferences apply only to sessions without subtitles that need no fetch.
        if (!this.sessionInfo.hasSubtitles && !this.sessionInfo.options.needsFetch()) {
            final int maxBitrate = this.sessionInfo.mediaInfo.maxBitrate;
            final Boolean rememberQuality = Boolean.TRUE;
            Objects.requireNonNull(this.settings.playerConfig.config);
            boolean restoredQuality;
            if (rememberQuality.equals(Boolean.FALSE)) {
                ClearDrmPlugin.getInstance();
                final int quality = this.context.getSharedPreferences("com_ralronia_aegis_session", 0).getInt("quality", 0);
                if (quality > 0) {
                    this.player.t(this.playbackParams = this.playbackParams.a().i(quality).b());
                    restoredQuality = true;
                }
                else {
                    restoredQuality = false;
                }
            }
            else {
                // maxBitrate is multiplied by 1000 before it is passed to i(), so 1500 becomes
                // 1500000. Values of 0 or below and Integer.MAX_VALUE are skipped in favour of
                // desiredBitrate from the JSON payload, scaled the same way; a missing payload or
                // bad JSON is logged and leaves the setting unchanged.
                if (maxBitrate > 0 && maxBitrate < Integer.MAX_VALUE) {
                    this.player.t(this.playbackParams = this.playbackParams.a().i(maxBitrate * 1000).b());
                }
                else {
                    try {
                        final String jsonPayload = this.sessionInfo.jsonPayload;
                        if (jsonPayload == null) {
                            throw new JSONException("null not allowed");
                        }
                        final int optInt = new JSONObject(jsonPayload).optInt("desiredBitrate");
                        if (optInt > 0) {
                            this.player.t(this.playbackParams = this.playbackParams.a().i(optInt * 1000).b());
                        }
                    }
                    catch (JSONException ex) {
                        Log.getStackTraceString(ex);
                    }
                }
                restoredQuality = false;
            }
            // Flags h and g come from mediaInfo.encrypted and from mediaInfo.secure or a restored
            // quality; selectTrack clears both again when AUTO is chosen.
            this.player.t(this.playbackParams = this.playbackParams.a().h(this.sessionInfo.mediaInfo.encrypted).g(this.sessionInfo.mediaInfo.secure || restoredQuality).b());
        }
        final String f = Constants.getUserAgent(this.context, "VdoExo");
        new Handler(Looper.getMainLooper());
        MediaItem mediaItem = this.createMediaSource(f, this.playerState);
        // Extras stored in the metadata bundle: the offline flag (only without subtitles), the raw
        // JSON payload, the media id, the parcelled MediaItem as Base64 text, and the audio-only
        // setting.
        final Bundle bundle = new Bundle();
        if (!this.sessionInfo.hasSubtitles) {
            bundle.putBoolean("isOffline", this.sessionInfo.options.needsFetch());
        }
        bundle.putString("metaData", this.sessionInfo.jsonPayload);
        bundle.putString("mediaId", this.sessionInfo.mediaInfo.mediaId);
        final app.player2.MediaItem initParams = this.sessionInfo.mediaInfo;
        // The parcel is marshalled into bytes and recycled right away; the Base64 text of those
        // bytes is what goes into vdoInitParams.
        final Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(initParams, 0);
        final byte[] bytes = parcel.marshall();
        parcel.recycle();
        final String encodedParams = Base64.encodeToString(bytes, 0);
        bundle.putString("vdoInitParams", encodedParams);
        bundle.putBoolean("isAudio", this.settings.audioOnly);
        MediaMetadata metadata;
        // Title and artwork come from mediaInfo.subtitle when present, else from the payload's
        // title, description and first poster URL; the title fills both a and e on the builder. If
        // the payload cannot be parsed, metadata is null and the media item stays as built.
        try {
            final JsonParser h2 = new JsonParser(this.sessionInfo.jsonPayload);
            final Subtitle subtitle = this.sessionInfo.mediaInfo.subtitle;
            String title;
            if (subtitle != null) {
                title = subtitle.language;
            }
            else {
                title = ((JSONObject) h2.nestedObject).optString("title");
            }
            final String label = subtitle != null ? subtitle.label : h2.getDescription();
            final Uri uri = subtitle != null ? subtitle.uri
                    : h2.getPosterUrls() != null && h2.getPosterUrls().length >= 1 ? Uri.parse(h2.getPosterUrls()[0]) : null;
            final v0.F_2 metadataBuilder = new v0.F_2();
            metadataBuilder.m = uri;
            metadataBuilder.a = title;
            metadataBuilder.e = title;
            metadataBuilder.g = label;
            metadataBuilder.H = bundle;
            metadata = new MediaMetadata(metadataBuilder);
        }
        catch (JSONException ex2) {
            Log.getStackTraceString(ex2);
            metadata = null;
        }
        if (metadata != null) {
            final Z2.c_2 itemBuilder = mediaItem.a();
            itemBuilder.k = metadata;
            mediaItem = itemBuilder.a();
        }
        final app.player2.MediaItem clipParams = this.sessionInfo.mediaInfo;
        final long clipStart = clipParams.clipStart;
        // Clipping is considered only when clipStart lies before durationMs and at least one bound
        // is positive. An end of 0 or below, or of at least 2147483647, becomes Long.MIN_VALUE, an
        // open end. For example, clipStart 10000, clipEnd 0 and durationMs 60000 give start 10000
        // and an open end. The clip is applied only when mediaInfo.live is true.
        if (clipStart < this.durationMs && (clipStart > 0L || clipParams.clipEnd > 0L)) {
            final long max = Math.max(clipStart, 0L);
            final app.player2.MediaItem currentParams = this.sessionInfo.mediaInfo;
            long clipEnd = currentParams.clipEnd;
            if (clipEnd <= 0L || clipEnd >= 2147483647L) {
                clipEnd = Long.MIN_VALUE;
            }
            if (currentParams.live) {
                final Z2.c_2 itemBuilder = mediaItem.a();
                final v0.u_2 clippingBuilder = new v0.u_2();
                // Both bounds pass through Util.O and are checked with Assertions.d: the start
                // must be non-negative, the end non-negative or Long.MIN_VALUE.
                final long startUs = Util.O(max);
                Assertions.d(startUs >= 0L);
                clippingBuilder.a = startUs;
                final long endUs = Util.O(clipEnd);
                Assertions.d(endUs == Long.MIN_VALUE || endUs >= 0L);
                clippingBuilder.b = endUs;
                final v0.v_2 clipping = new v0.v_2(clippingBuilder);
                // The built clipping values are copied field by field into a fresh builder, which
                // is what the item builder takes.
                final v0.u_2 clippingCopy = new v0.u_2(0);
                clippingCopy.a = clipping.b;
                clippingCopy.b = clipping.d;
                clippingCopy.c = clipping.e;
                clippingCopy.d = clipping.f;
                clippingCopy.e = clipping.g;
                itemBuilder.e = clippingCopy;
                mediaItem = itemBuilder.a();
            }
        }
        // Speed and the audio flag are pushed before the item is set with v and b is called.
        this.player.e(this.sessionInfo.speed);
        this.player.g(this.sessionInfo.mediaInfo.audio);
        this.player.v(mediaItem);
        this.player.b();
        // s ends up as the first entry of the payload's "tech" array; any failure, including a
        // missing payload or an empty array, leaves it null.
        String s = null;
        try {
            final String jsonPayload2 = this.sessionInfo.jsonPayload;
            if (jsonPayload2 == null) {
                throw new JSONException("null not allowed");
            }
            final JSONArray jsonArray = new JSONObject(jsonPayload2).getJSONArray("tech");
            final String[] array2 = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); ++i) {
                array2[i] = jsonArray.getString(i);
            }
            s = array2[0];
        }
        catch (Exception ex3) {}
        // resumePlayback runs when the session has subtitles, when s equals "h6" ignoring case, or
        // when options is non-null and needs a fetch; otherwise the method ends here without
        // choosing a start position.
        if (!this.sessionInfo.hasSubtitles && !"h6".equalsIgnoreCase(s)) {
            final LoadState options = this.sessionInfo.options;
            if (options == null || !options.needsFetch()) {
                return;
            }
        }
        this.resumePlayback(new TimeRange());
    }

    /**
     * Lists tracks across all groups of player.A() that pass group.b(j, true). Type-3 tracks whose
     * format.b is null and type-2 tracks with a non-positive bitrate (format.i) are dropped, and
     * type-2 tracks are also dropped when Formatter.isSupported rejects them. Returns an empty
     * array without a player.
     */
    public final Track[] getVideoTracks() {
        if (this.player == null) {
            return new Track[0];
        }
        int n = 0;
        final ArrayList<Track> list = new ArrayList<Track>();
        final UnmodifiableListIterator i = this.player.A().a.listIterator(0);
        while (i.hasNext()) {
            final j0_2 group = (j0_2) i.next();
            final TrackGroup b = group.b;
            final int c = b.c;
            for (int j = 0; j < b.a; ++j) {
                if (group.b(j, true)) {
                    final Format format = b.d[j];
                    if (c == 3 && format.b == null) {
                        continue;
                    }
                    if (c == 2 && format.i <= 0) {
                        continue;
                    }
                    final Track d = Constants.createTrack(n, b.b, j, c, format);
                    if (c != 2 || Formatter.isSupported(this.context, format)) {
                        list.add(d);
                    }
                }
            }
            // The group counter advances for every group, so the group number in each Track
            // matches the group's position in the player's list even when a group contributes
            // nothing.
            ++n;
        }
        return list.toArray(new Track[0]);
    }

    /**
     * Lists tracks marked in e[] of the groups for which a() is true, with the same caption and
     * bitrate filters as getVideoTracks but without the Formatter check. Group positions come from
     * the full list, but the groups are read back from a HashMap, so output order need not follow
     * group order.
     */
    public final Track[] getAllTracks() {
        if (this.player == null) {
            return new Track[0];
        }
        final ImmutableList a = this.player.A().a;
        final HashMap<Integer, j0_2> hashMap = new HashMap<Integer, j0_2>();
        int n = 0;
        final UnmodifiableListIterator i = a.listIterator(0);
        while (i.hasNext()) {
            final j0_2 group = (j0_2) i.next();
            if (group.a()) {
                hashMap.put(n, group);
            }
            ++n;
        }
        final ArrayList<Track> list = new ArrayList<Track>();
        for (final Map.Entry<Integer, j0_2> entry : hashMap.entrySet()) {
            final TrackGroup b = entry.getValue().b;
            final int c = entry.getValue().b.c;
            for (int j = 0; j < b.a; ++j) {
                if (entry.getValue().e[j]) {
                    final Format format = b.d[j];
                    if (c == 3 && format.b == null) {
                        continue;
                    }
                    if (c == 2 && format.i <= 0) {
                        continue;
                    }
                    list.add(Constants.createTrack(entry.getKey().intValue(), b.b, j, c, format));
                }
            }
        }
        return list.toArray(new Track[0]);
    }

    @Override
    public final Track[] getSelectedTracks() {
        return getVideoTracks();
    }

    @Override
    public final int getVolume() {
        return this.player.j();
    }

    @Override
    public final boolean isLive() {
        return this.player.r();
    }

    @Override
    public final long getBufferedPosition() {
        if (this.player != null) {
            return this.player.k();
        }
        return 0L;
    }

    @Override
    public final long getCurrentPosition() {
        if (this.player != null) {
            return this.player.P();
        }
        return 0L;
    }

    @Override
    public final Table getRenderer() {
        return new RendererTable(this.player.l());
    }

    /**
     * True only when playbackParams exists, neither its z nor y flag is set, the session needs no
     * fetch, and getAllTracks holds more than one type-2 track; for example, three type-2 tracks
     * give true and one gives false.
     */
    public final boolean hasMultipleBitrates() {
        if (this.playbackParams == null) {
            return false;
        }
        boolean result = false;
        if (!this.playbackParams.z && !this.playbackParams.y) {
            if (this.sessionInfo != null && this.sessionInfo.options != null && this.sessionInfo.options.needsFetch()) {
                return false;
            }
            int n = 0;
            final Track[] allTracks = getAllTracks();
            for (final Track track : allTracks) {
                if (track.type == 2) {
                    n++;
                }
            }
            if (n > 1) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final float getPlaybackSpeed() {
        // Reads the speed from the player's parameters; 1.0 without a player.
        if (this.player != null) {
            return this.player.m().a;
        }
        return 1.0f;
    }

    /**
     * Runs on the main thread from message 2. Non-live sessions call M and z on the player and
     * rerun prepareSession; live sessions skip that and instead call requestLoad(false), which
     * posts message 101. When the player reports state 3, the aspect ratio and surface are applied
     * straight away.
     */
    public final void startPlayback() {
        if (this.sessionInfo == null) {
            return;
        }
        // playbackParams is read from the player first because prepareSession builds every change
        // on top of it.
        this.playbackParams = this.player.K();
        if (!this.sessionInfo.live) {
            this.player.M();
            this.player.z();
            this.prepareSession();
        }
        this.player.O(this.playerListener);
        if (this.player.a() == 3) {
            this.applyVideoAspectRatio(this.player.D());
            this.player.H(this.surfaceView);
        }
        if (this.sessionInfo.live) {
            this.requestLoad(false);
        }
    }

    @Override
    public final int getState() {
        if (this.player != null) {
            // Player states 2, 3 and 4 pass through; any other state, and a missing player, map to
            // 1.
            switch (this.player.a()) {
                default: {
                    return 1;
                }
                case 2: {
                    return 2;
                }
                case 3: {
                    return 3;
                }
                case 4: {
                    return 4;
                }
            }
        }
        return 1;
    }

    /**
     * Chooses the start position and seeks there, under lock. A saved auto_resume row gives a
     * CLIENT position, replaced by request.startTime as SERVER when the request has a range and
     * the row is older than a non-zero request.endTime in milliseconds. Without a row, the SERVER
     * start time or 0 is used and a new row is written. A positive sessionInfo.bitrate wins over
     * both; otherwise a negative requested index lets auto-resume apply. The source label goes to
     * analytics unless it is NONE or the seek is 0.
     */
    public final void resumePlayback(final TimeRange request) {
        synchronized (this.lock) {
            final PlaybackInfo info = this.sessionInfo;
            if (info == null) {
                return;
            }
            try {
                final app.player2.MediaItem params = info.mediaInfo;
                // The resume key is the media ID decoded from encodedInfo, or mediaId when
                // encodedInfo is absent. A decode failure keeps the previous lastUrl.
                final String encodedInfo = params.playbackInfo;
                String key;
                if (encodedInfo == null) {
                    key = params.mediaId;
                }
                else {
                    key = Constants.getMediaId(encodedInfo);
                }
                this.lastUrl = key;
            }
            catch (UnsupportedEncodingException | JSONException ex) {
                Log.getStackTraceString(ex);
            }
            // Pair of stored position text and save time, or null when no row exists for lastUrl.
            final Pair pair = this.storage.getResumePosition(this.lastUrl);
            boolean resumed = false;
            int position;
            // 1 = SDK, 2 = SERVER, 3 = CLIENT, 4 = NONE
            int source;
            if (pair != null) {
                try {
                    final String savedPosition = (String) pair.first;
                    final Date savedAt = (Date) pair.second;
                    position = Integer.parseInt(savedPosition);
                    try {
                        source = 3;
                        if (request.hasRange) {
                            final long serverPosition = request.startTime;
                            final long maxAge = request.endTime;
                            final long age = System.currentTimeMillis() - savedAt.getTime();
                            // Example: a row saved 90000 ms ago with endTime 60000 is too old, so
                            // position becomes startTime and the source SERVER; endTime 0 never
                            // expires a row.
                            if (maxAge != 0L && maxAge < age) {
                                position = (int) serverPosition;
                                source = 2;
                            }
                        }
                    }
                    catch (Exception ex) {
                        source = 3;
                        position = -1;
                    }
                }
                catch (Exception ex) {
                    source = 4;
                    position = -1;
                }
            }
            else {
                int newSource;
                if (request.hasRange) {
                    position = (int) request.startTime;
                    newSource = 2;
                }
                else {
                    newSource = 4;
                    position = 0;
                }
                // Writes the chosen first position with the current local time; an SQLite failure
                // is logged and playback continues.
                final OfflineDatabase database = this.storage;
                final String key = this.lastUrl;
                final String value = String.valueOf(position);
                final ContentValues values = new ContentValues();
                values.put("mediaId", key);
                values.put("position", value);
                values.put("last_played_at",
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                try {
                    database.insert("auto_resume", values);
                }
                catch (SQLiteException ex) {
                    Log.getStackTraceString(ex);
                }
                source = newSource;
            }
            final PlaybackInfo currentInfo = this.sessionInfo;
            final app.player2.MediaItem params = currentInfo.mediaInfo;
            long seekPosition = params.index;
            if (!params.live) {
                final long clipStart = params.clipStart;
                // Outside live, a requested seek outside [clipStart, clipEnd] snaps to clipStart.
                // A negative seekPosition is kept so that auto-resume can apply.
                if (seekPosition >= 0L && (seekPosition < clipStart || seekPosition > params.clipEnd)) {
                    seekPosition = clipStart;
                }
            }
            else {
                // For live items with a valid clip range, the saved position is made relative to
                // clipStart. With clipStart 10000 and clipEnd 70000, a saved 25000 becomes 15000,
                // while a saved 5000 falls outside and becomes 0.
                final long clipStart = params.clipStart;
                if (clipStart > 0L) {
                    final long clipEnd = params.clipEnd;
                    if (clipEnd > 0L && clipEnd > clipStart) {
                        final long saved = position;
                        if (saved >= clipStart && saved <= clipEnd) {
                            position = (int) (saved - clipStart);
                        }
                        else {
                            position = 0;
                        }
                    }
                }
            }
            // A positive sessionInfo.bitrate is taken as an explicit start position and overrides
            // both the requested index and auto-resume.
            final int startPosition = Math.max(currentInfo.bitrate, 0);
            boolean autoResume;
            // Auto-resume follows enableAutoResumeLocal in the player config and is always on for
            // looping media; a missing config throws NullPointerException.
            if (!this.sessionInfo.mediaInfo.loop) {
                final Boolean enabled = Boolean.TRUE;
                final PlaybackStateHolder config = this.settings.playerConfig;
                Objects.requireNonNull(config);
                final PlaybackConfig state = config.config;
                Objects.requireNonNull(state);
                autoResume = enabled.equals(state.enableAutoResumeLocal);
            }
            else {
                autoResume = true;
            }
            if (startPosition > 0) {
                seekPosition = startPosition;
                if (this.sessionInfo.bitrate != 0) {
                    source = 4;
                }
                else {
                    source = 1;
                }
            }
            else if (seekPosition < 0L) {
                if (autoResume) {
                    seekPosition = position;
                    resumed = true;
                }
                else {
                    seekPosition = 0L;
                }
            }
            else {
                source = 1;
            }
            // Without subtitles, a target within 5000 ms of durationMs restarts at 0: durationMs
            // 60000 and target 57000 leave 3000, so playback starts from the beginning.
            if (!this.sessionInfo.hasSubtitles && this.durationMs - seekPosition <= 5000L) {
                this.player.d(0L);
            }
            else {
                this.player.d(seekPosition);
            }
            if (autoResume && resumed) {
                this.player.g(this.sessionInfo.autoPlay);
            }
            else {
                this.player.g(this.sessionInfo.autoPlay);
            }
            // Source codes map to the labels below; NONE and a zero seek are never reported.
            if (source != 4 && seekPosition != 0L) {
                final PlaybackSession session = this.analytics;
                String label;
                switch (source) {
                    case 1:
                        label = "SDK";
                        break;
                    case 2:
                        label = "SERVER";
                        break;
                    case 3:
                        label = "CLIENT";
                        break;
                    case 4:
                        label = "NONE";
                        break;
                    default:
                        throw new NullPointerException();
                }
                session.setResumed(label);
            }
        }
    }

    /**
     * Sends one JSON record per track to analytics with its type, codec, size and the support flag
     * as text; JSON errors are dropped.
     */
    public final void reportTrackSupport(final Track track, final String s) {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", track.type);
            jsonObject.put("codec", track.codec);
            jsonObject.put("height", track.height);
            jsonObject.put("width", track.width);
            jsonObject.put("supported", s);
            this.analytics.addTrackSupportResult(jsonObject.toString());
        }
        catch (JSONException ex) {
            ex.getMessage();
        }
    }

    /**
     * Logs seekStart to analytics, seeks, and for sessions with a media id posts a ProgressTask
     * with the player's position to the player thread. Expects sessionInfo to be set whenever a
     * player exists.
     */
    @Override
    public final void seekTo(final long n) {
        try {
            if (this.analytics != null) {
                // The cast binds to n before the division, so the target is in whole seconds:
                // 65400 ms becomes 65.
                final int n2 = (int) n / 1000;
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("target", n2);
                this.analytics.addEvent("seekStart", jsonObject.toString());
            }
        }
        catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
        if (this.player != null) {
            this.player.d(n);
            // Progress is posted to the player thread only when mediaId is non-empty.
            if (Constants.isEmpty(this.sessionInfo.mediaInfo.mediaId)) {
                return;
            }
            final long n3 = this.player.P();
            this.playerHandler.post(new ProgressTask(this, n3, 0));
        }
    }

    /**
     * A non-positive speed falls back to PlaybackParameters.d; otherwise pitch stays at 1.0.
     */
    @Override
    public final void setPlaybackSpeed(final float n) {
        if (this.player != null) {
            this.player.n((n > 0.0f) ? new PlaybackParameters(n, 1.0f) : PlaybackParameters.d);
        }
    }

    @Override
    public final void setPlayWhenReady(final boolean b) {
        if (this.player == null) {
            return;
        }
        // For K1.x_2 players whose c.r() is true and whose state is 1, b() is called before
        // play-when-ready is changed.
        if (this.player instanceof K1.x_2) {
            final K1.x_2 exoPlayer = (K1.x_2) this.player;
            if (exoPlayer.c.r() && exoPlayer.a() == 1) {
                this.player.b();
            }
        }
        this.player.g(b);
    }

    /**
     * Delegates to player.h(); without a player it is true only for audio sessions.
     */
    @Override
    public final boolean isFinished() {
        final U_2 player = this.player;
        boolean h = false;
        if (player != null) {
            h = player.h();
        }
        else if (this.sessionInfo != null && this.sessionInfo.mediaInfo.audio) {
            h = true;
        }
        return h;
    }

    /**
     * Queues error 1202 with category "adb" as message 103 for listeners, then posts ErrorHandler
     * with code 5 on the main thread.
     */
    @Override
    public final void retryPlayback() {
        final ErrorDetails errorDetails = new ErrorDetails(-1, "adb", (String) null, (String) null);
        final ErrorMessage errorMessage = new ErrorMessage(1202, ErrorCodes.getErrorMessage(1202), errorDetails);
        this.mainHandler.obtainMessage(103, errorMessage).sendToTarget();
        this.mainHandler.post(new ErrorHandler(this, 5));
    }

    /**
     * Walks the cause chain and reports whether any IllegalStateException or
     * IllegalArgumentException in it has "setSurface" in its message; for example, a
     * RuntimeException caused by an IllegalStateException("setSurface failed") gives true.
     */
    public static boolean isSetSurfaceError(final RuntimeException ex) {
        for (Throwable t = ex; t != null; t = t.getCause()) {
            if ((t instanceof IllegalStateException || t instanceof IllegalArgumentException) && t.getMessage() != null && t.getMessage().contains("setSurface")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Logs caption visibility from the first type-3 track only, then applies each track in turn. A
     * NullPointerException while applying one track is logged, so the remaining tracks are still
     * applied. An empty array does nothing.
     */
    @Override
    public final void selectTracks(final Track[] array) {
        if (array.length == 0) {
            return;
        }
        for (final Track track : array) {
            if (track.type == 3) {
                if (this.analytics != null) {
                    // DISABLED always logs hidden; any other caption track logs visible only when
                    // captions were hidden.
                    if (track == Track.DISABLED) {
                        this.analytics.addEvent("captionVisibilityFalse", "");
                        this.captionVisible = false;
                    }
                    else if (!this.captionVisible) {
                        this.analytics.addEvent("captionVisibilityTrue", "");
                        this.captionVisible = true;
                    }
                    break;
                }
                break;
            }
        }
        for (final Track track2 : array) {
            try {
                this.selectTrack(track2);
            }
            catch (NullPointerException ex) {
                Log.getStackTraceString(ex);
            }
        }
    }

    /**
     * Turns one Track into a change of playbackParams. DISABLED turns off type 3 through m(3,
     * true); AUTO resets type 2 with d(2) and clears flags g and h. Other tracks are matched to a
     * group by type and groupId and applied as a TrackSelectionOverride. Does nothing without a
     * player or parameters, or when no group matches.
     */
    public final void selectTrack(final Track track) {
        if (this.player == null) {
            return;
        }
        final TrackSelectionParameters params = this.playbackParams;
        if (params == null) {
            return;
        }
        int n = 3;
        if (track == Track.DISABLED) {
            this.player.t(this.playbackParams = params.a().m(3, true).b());
            return;
        }
        if (track == Track.AUTO) {
            this.player.t(this.playbackParams = params.a().d(2).g(false).h(false).b());
            return;
        }
        final int index = track.index;
        // the lower five bits hold the track position inside its group
        final int trackIndex = index & 0x1f;
        if ((index >> 5 & 0xff) >= 0 && trackIndex >= 0) {
            final ImmutableList a = this.player.A().a;
            // Track types 1, 2 and 3 keep their number as the group type; any other type becomes
            // -1, and a group matched with -1 changes nothing.
            final int type = track.type;
            if (type == 2) {
                n = 2;
            }
            else if (type == 1) {
                n = 1;
            }
            else if (type != 3) {
                n = -1;
            }
            j0_2 group = null;
            final UnmodifiableListIterator i = a.listIterator(0);
            while (i.hasNext()) {
                final j0_2 candidate = (j0_2) i.next();
                final TrackGroup b = candidate.b;
                if (b.c == n && b.b.equals(track.groupId)) {
                    group = candidate;
                    break;
                }
            }
            if (group == null) {
                return;
            }
            if (n != -1) {
                final TrackGroup trackGroup = group.b;
                this.player.t(this.playbackParams = this.playbackParams.a().d(n).m(n, false).a(new TrackSelectionOverride(trackGroup, trackIndex)).b());
                // Type-2 choices are remembered as "quality": the chosen bitrate plus 1000000 when
                // it equals the highest type-2 bitrate from getVideoTracks, else plus 50000. With
                // bitrates 800000 and 2000000, picking 2000000 stores 3000000 and picking 800000
                // stores 850000.
                if (n == 2) {
                    final int i2 = trackGroup.d[trackIndex].i;
                    ClearDrmPlugin.getInstance();
                    final Context ctx = this.context;
                    int n2 = 0;
                    for (final Track track2 : this.getVideoTracks()) {
                        if (track2.type == 2) {
                            if (n2 < track2.bitrate) {
                                n2 = track2.bitrate;
                            }
                        }
                    }
                    final int quality = i2 + ((i2 == n2) ? 1000000 : 50000);
                    ctx.getSharedPreferences("com_ralronia_aegis_session", 0).edit().putInt("quality", quality).apply();
                }
            }
            return;
        }
        Locale locale = Locale.US;
    }

    /**
     * Only totalCovered and totalPlayed are recognised, returned as boxed longs; any other key
     * gives null.
     */
    @Override
    public final Object getOption(final String s) {
        switch (s) {
            default: {
                return null;
            }
            case "totalCovered": {
                return this.totalCovered;
            }
            case "totalPlayed": {
                return this.totalPlayed;
            }
        }
    }

    @Override
    public final void removeListener(final PlaybackListener playbackListener) {
        if (playbackListener != null) {
            this.listeners.remove(playbackListener);
        }
    }

    /**
     * Rebuilds the error's details with the extra true flag, keeping category, code, detail and
     * stack trace, then logs the error with device info when the instance has an analytics
     * session. Any failure is logged and swallowed.
     */
    public static void dispatchError(final AbstractCalvaRix calvaRixHolder, final ErrorMessage errorMessage) {
        try {
            final ErrorDetails j = errorMessage.details;
            final String a = (String) j.category;
            final int a2 = j.code;
            final String b = (String) j.detail;
            final String c = (String) j.stackTrace;
            final ErrorDetails details = new ErrorDetails(a2, a, b, c, true);
            final ErrorMessage errorMessage2 = new ErrorMessage(errorMessage.code, errorMessage.text, details);
            final PlaybackSession session = calvaRixHolder.analytics;
            if (session != null) {
                Analytics.logError(session, Constants.getDeviceInfo(calvaRixHolder.context), errorMessage2);
            }
        }
        catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }

    /**
     * Sets the view's aspect ratio to width times pixel ratio over height, with a non-positive
     * pixel ratio counted as 1, so 1920 by 1080 at ratio 1 gives about 1.778. Skipped for
     * VideoSize.e, a missing holder, non-positive sizes or a view with fixedAspect. Expects
     * surfaceViewRef to be set.
     */
    public final void applyVideoAspectRatio(final VideoSize videoSize) {
        final PlayerHolder playerHolder = (PlayerHolder) this.surfaceViewRef.get();
        if (videoSize != VideoSize.e) {
            final int a = videoSize.width;
            if (a > 0) {
                final int b = videoSize.height;
                if (b > 0 && playerHolder != null) {
                    final CalvaRixView view = playerHolder.playerView;
                    if (a > 0 && b > 0 && !view.fixedAspect) {
                        final float pixelRatio = videoSize.pixelRatio;
                        final float aspect = a * (!(pixelRatio > 0.0F) ? 1.0F : pixelRatio) / b;
                        view.videoAspectRatio = aspect;
                        final int mode = view.resizeMode;
                        final AspectRatioFrameLayout contentFrame = view.posterLayer;
                        if (contentFrame != null) {
                            final AspectRatioFrameLayout surfaceFrame = view.videoLayer;
                            if (surfaceFrame != null) {
                                final AspectRatioFrameLayout overlayFrame = view.errorPanel;
                                if (overlayFrame != null && aspect != 0.0F) {
                                    // Resize mode 1 applies the ratio to the video and poster
                                    // layers, and the stored overlay ratio to the error panel when
                                    // it is non-zero; mode 2 sets -1 on all three; other modes
                                    // only store videoAspectRatio.
                                    if (mode == 1) {
                                        surfaceFrame.setAspectRatio(aspect);
                                        contentFrame.setAspectRatio(view.videoAspectRatio);
                                        final float overlayRatio = view.overlayAspectRatio;
                                        if (overlayRatio != 0.0F) {
                                            overlayFrame.setAspectRatio(overlayRatio);
                                        }
                                    }
                                    else if (mode == 2) {
                                        surfaceFrame.setAspectRatio(-1.0F);
                                        contentFrame.setAspectRatio(-1.0F);
                                        overlayFrame.setAspectRatio(-1.0F);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Main-thread dispatcher: 1 start warning, 2 start playback, 101 loaded, 103 error, 104 tracks
     * changed, 105 state changed, 106 media changed, 107 speed changed, 108 error routed by
     * sessionStarted, 109 ended. Unknown codes return false, so the Handler falls back to its own
     * handling.
     */
    @Override
    public final boolean handleMessage(final Message message) {
        switch (message.what) {
            case 103: {
                // Ignored after stop.
                if (this.released) {
                    return true;
                }
                final ErrorMessage errorMessage = (ErrorMessage) message.obj;
                try {
                    if (this.analytics != null) {
                        Analytics.logError(this.analytics, Constants.getDeviceInfo(this.context), errorMessage);
                    }
                }
                catch (Exception ex) {
                    Log.getStackTraceString(ex);
                }
                // A registered message for the code replaces the error's own text; listeners are
                // told only while sessionInfo is set.
                final HashMap u = (HashMap) ErrorRegistry.getInstance(this.context).errors;
                final boolean containsKey = u.containsKey(errorMessage.code);
                final int code = errorMessage.code;
                String s;
                if (containsKey) {
                    s = ((app.fetch.ErrorMessage) u.get(Integer.valueOf(code))).message;
                }
                else {
                    s = errorMessage.text;
                }
                for (final PlaybackListener playbackListener : this.listeners) {
                    if (this.sessionInfo != null) {
                        final ErrorInfo errorInfo = new ErrorInfo(s, code, errorMessage.details.code);
                        playbackListener.onMediaError(this.sessionInfo.mediaInfo, errorInfo);
                    }
                }
                break;
            }
            case 101: {
                if (this.released) {
                    return true;
                }
                // Marks the session started, logs "loaded" with the newSession flag and notifies
                // listeners.
                this.sessionStarted = true;
                final boolean b = (boolean) message.obj;
                final PlaybackSession session = this.analytics;
                if (session != null) {
                    try {
                        final JSONObject jsonObject = new JSONObject();
                        jsonObject.put("newSession", b);
                        session.addEvent("loaded", jsonObject.toString());
                    }
                    catch (Exception ex2) {
                        Log.getStackTraceString(ex2);
                    }
                }
                for (final PlaybackListener playbackListener2 : this.listeners) {
                    if (this.sessionInfo != null) {
                        playbackListener2.onMediaPrepared(this.sessionInfo.mediaInfo);
                    }
                }
                // For a session that is not new, scans type-2 tracks, splits them by
                // Formatter.isSupported, and passes the highest supported bitrate to i(n) on
                // playbackParams, the same setter prepareSession uses for maxBitrate. Each track's
                // support is reported to analytics, and the set of all bitrates seen, supported or
                // not, is broadcast as "available_bitrate_set".
                if (!b) {
                    final t.f_2 unsupported = new t.f_2(0);
                    if (this.player != null) {
                        final ArrayList<Track> list2 = new ArrayList<Track>();
                        final HashSet<Integer> set = new HashSet<Integer>();
                        int i = 0;
                        final UnmodifiableListIterator i2 = this.player.A().a.listIterator(0);
                        int n = 0;
                        while (i2.hasNext()) {
                            final j0_2 group = (j0_2) i2.next();
                            final TrackGroup b2 = group.b;
                            final int c = b2.c;
                            if (c == 2) {
                                for (int j = 0; j < b2.a; ++j) {
                                    if (group.b(j, true)) {
                                        final Format format = b2.d[j];
                                        if (format.i > 0) {
                                            final Track d = Constants.createTrack(i, b2.b, j, c, format);
                                            set.add(format.i);
                                            if (!Formatter.isSupported(this.context, format)) {
                                                unsupported.add(d);
                                            }
                                            else {
                                                if (n < d.bitrate) {
                                                    n = d.bitrate;
                                                }
                                                list2.add(d);
                                            }
                                        }
                                    }
                                }
                            }
                            ++i;
                        }
                        if (n != 0) {
                            this.player.t(this.playbackParams = this.playbackParams.a().i(n).b());
                        }
                        final Track[] array = list2.toArray(new Track[0]);
                        final Track[] array2 = (Track[]) unsupported.toArray(new Track[0]);
                        if (session != null) {
                            try {
                                for (final Track track : array) {
                                    this.reportTrackSupport(track, "yes");
                                }
                                for (final Track track : array2) {
                                    this.reportTrackSupport(track, "no");
                                }
                            }
                            catch (Exception ex3) {
                                Log.getStackTraceString(ex3);
                            }
                        }
                        final Intent intent = new Intent("action_playback_data");
                        intent.putExtra("available_bitrate_set", set);
                        LocalBroadcastManager.a(this.context).c(intent);
                    }
                }
                // Caption data in sessionInfo.language is loaded last; this line expects
                // sessionInfo to be set.
                final String language = this.sessionInfo.language;
                if (language != null) {
                    try {
                        this.loadCaptionData(language);
                    }
                    catch (JSONException | UnsupportedEncodingException ex4) {
                        Log.getStackTraceString(ex4);
                    }
                }
                break;
            }
            // The same error object goes to 103 as a playback error once started, or to 1 as a
            // start warning before that.
            case 108: {
                if (this.sessionStarted) {
                    this.mainHandler.obtainMessage(103, message.obj).sendToTarget();
                    break;
                }
                this.mainHandler.obtainMessage(1, message.obj).sendToTarget();
                break;
            }
            case 109: {
                final Pair<Table, Integer> pair = (Pair<Table, Integer>) message.obj;
                final Table table = pair.first;
                final int intValue = pair.second;
                for (final PlaybackListener playbackListener3 : this.listeners) {
                    playbackListener3.onPlaybackEnded();
                }
                break;
            }
            case 107: {
                final float floatValue = (float) message.obj;
                for (final PlaybackListener playbackListener4 : this.listeners) {
                    playbackListener4.onPlaybackSpeedChanged(floatValue);
                }
                break;
            }
            case 106: {
                // Ignored after stop.
                if (this.released) {
                    return true;
                }
                for (final PlaybackListener playbackListener5 : this.listeners) {
                    if (this.sessionInfo != null) {
                        playbackListener5.onMediaChanged(this.sessionInfo.mediaInfo);
                    }
                }
                break;
            }
            case 105: {
                // arg1 carries the boolean and arg2 the state passed to onPlaybackStateChanged.
                final boolean b2 = message.arg1 != 0;
                final int arg2 = message.arg2;
                for (final PlaybackListener playbackListener6 : this.listeners) {
                    playbackListener6.onPlaybackStateChanged(arg2, b2);
                }
                break;
            }
            // A payload of the wrong type is logged instead of crashing the main thread.
            case 104: {
                try {
                    final Pair<Track[], Track[]> pair2 = (Pair<Track[], Track[]>) message.obj;
                    final Track[] array3 = pair2.first;
                    final Track[] array4 = pair2.second;
                    final Iterator<PlaybackListener> iterator8 = this.listeners.iterator();
                    while (iterator8.hasNext()) {
                        iterator8.next().onTracksChanged(array3, array4);
                    }
                }
                catch (ClassCastException ex5) {
                    Log.getStackTraceString(ex5);
                }
                break;
            }
            case 102: {
                break;
            }
            // Start failures, including NoClassDefFoundError, become a warning via message 1:
            // K0.I_2 with s equal to 1 maps to 1251, other K0.I_2 to 6151, anything else to 6101.
            // The message is consumed even when skipped because of released or starting.
            case 2: {
                if (!this.released && !this.starting) {
                    try {
                        this.startPlayback();
                    }
                    catch (Exception | NoClassDefFoundError ex6) {
                        final String stackTrace = Log.getStackTraceString(ex6);
                        final ErrorDetails errorDetails = new ErrorDetails(-1, "startFail", (String) null, stackTrace);
                        int n2;
                        if (ex6 instanceof K0.I_2) {
                            if (((K0.I_2) ex6).s == 1) {
                                n2 = 1251;
                            }
                            else {
                                n2 = 6151;
                            }
                        }
                        else {
                            n2 = 6101;
                        }
                        final Handler mainHandler = this.mainHandler;
                        mainHandler.obtainMessage(1, new ErrorMessage(n2, ErrorCodes.getErrorMessage(n2), errorDetails)).sendToTarget();
                    }
                    return true;
                }
                return true;
            }
            // Reported once: the first start error sets sessionStarted, logs it with logStartError
            // and sends onMediaWarning; later ones are dropped until stop resets the flag.
            case 1: {
                if (this.released) {
                    return true;
                }
                if (!this.sessionStarted) {
                    this.sessionStarted = true;
                    final ErrorMessage errorMessage2 = (ErrorMessage) message.obj;
                    try {
                        if (this.analytics != null) {
                            Analytics.logStartError(this.analytics, "VdoExo", Constants.getDeviceInfo(this.context), errorMessage2);
                        }
                    }
                    catch (JSONException | NullPointerException ex7) {
                        Log.getStackTraceString(ex7);
                    }
                    for (final PlaybackListener playbackListener7 : this.listeners) {
                        if (this.sessionInfo != null) {
                            final ErrorInfo errorInfo2 = new ErrorInfo(errorMessage2.text, errorMessage2.code, errorMessage2.details.code);
                            playbackListener7.onMediaWarning(this.sessionInfo.mediaInfo, errorInfo2);
                        }
                    }
                }
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void prepare() {
        this.player.i();
    }

    /**
     * Ends the session but keeps the player thread. released is set first so queued messages are
     * ignored, J_2 players get setPlayWhenReady(false), the progress tracker and player listener
     * are detached, both receivers are unregistered, and per-session fields go back to their
     * defaults so requestLoad and the start-error path work again for the next session. Needs
     * context, so it must run before releaseResources.
     */
    @Override
    public void stop() {
        this.released = true;
        if (this.player != null && this.player instanceof J_2) {
            this.setPlayWhenReady(false);
        }
        final DelayedAction progressTracker = this.progressTracker;
        if (progressTracker != null) {
            progressTracker.owner = null;
            ((Handler) progressTracker.handler).removeCallbacks(progressTracker);
        }
        if (this.player != null) {
            this.player.y(this.playerListener);
        }
        LocalBroadcastManager.a(this.context).d(this.exceptionReceiver);
        LocalBroadcastManager.a(this.context).d(this.settingsReceiver);
        this.sessionInfo = null;
        this.lastUrl = null;
        this.pendingKey = null;
        this.mediaKey = null;
        this.durationMs = 0;
        this.selectedCaption = null;
        this.availableCaptions.clear();
        this.totalPlayed = 0L;
        this.totalCovered = 0L;
        this.loadRequested = false;
        this.sessionStarted = false;
    }

    @Override
    public final void release() {
        if (this.player != null) {
            this.player.b();
            this.player.g(true);
        }
    }
}
