/*
 * Runs one of several deferred jobs chosen by kind, all carried in the same generic fields. Kind 0
 * reports a MetaFetcher failure to its listener. Kind 1 prepares playback for a LoadSpecPreparer.
 * Kind 2 dispatches an event only while the dispatcher's generation still matches. Kind 3 edits a
 * media queue and applies the change. Any other kind opens or queues a CoreSession request and
 * then runs a completion callback. What index, payload and extra mean depends on kind.
 */
package app.fetch;

import app.core.CoreSession;
import app.core.SessionListener;
import app.download2.DownloadTask;
import app.drm.ClearDrmPlugin;
import app.factory.ErrorFactory;
import app.media.control.EventDispatcher;
import app.media.control.EventKey;
import app.media.control.EventOptions;
import app.media.control.MediaSessionOwner;
import K1.ServiceManager;
import app.player4.JsonParser;
import app.player.ErrorRegistry;
import app.player2.MediaItem;
import app.player2.CalvaRixView;
import app.player2.PlaybackListener;
import app.player2.SessionSnapshot;
import app.playback.ActionCallback;
import app.playback.AbstractCalvaRix;
import app.playback.ContextHolder;
import app.playback.DashPlayer;
import app.playback.ErrorDetails;
import app.playback.ErrorMessage;
import app.playback.HlsPlayer;
import app.playback.HlsSessionPlayer;
import app.playback.LoadSpecPreparer;
import app.playback.PlaybackInfo;
import app.playback.Player;
import app.playback.ProgressivePlayer;
import v0.Q_2;
import media.SparseFlags;
import v0.U_2;
import J2.i_2;
import app.store.EventStore;
import app.store.StoreException;
import app.sync.GuardedStore;
import app.sync.StoreConfig;
import app.tasks.SessionContext;
import app.timing.DelayedAction;
import app.util.EventListener;

import player.model.PlayerOption;
import player.model.Track;

import telemetry.PlaybackSession;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 3 have their own cases; any other value, including
     * the 4 set by the session constructor, takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;
    public final Object extra;

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                MetaFetcher fetcher = (MetaFetcher) target;
                int responseCode = index;
                String errorBody = (String) payload;
                Exception exception = (Exception) extra;
                // Locking the fetcher and checking the listener means a failure posted before
                // stop() is dropped once stop() has cleared the listener.
                synchronized (fetcher) {
                    if (fetcher.listener != null) {
                        fetcher.listener.onFailure(fetcher.requestTag, responseCode, errorBody, exception, fetcher.url, fetcher.acceptLanguage);
                    }
                }
                return;
            case 1:
                startPlayback();
                return;
            case 2:
                EventDispatcher dispatcher = (EventDispatcher) target;
                // index is compared with the dispatcher's current generation, and a mismatch skips
                // the dispatch entirely.
                if (index == dispatcher.generation) {
                    EventKey key = (EventKey) payload;
                    boolean resolved = dispatcher.resolve(key, false);
                    dispatcher.dispatch(key, (EventListener) extra, resolved);
                    return;
                }
                return;
            case 3:
                MediaSessionOwner owner = (MediaSessionOwner) target;
                int position = index;
                List items = (List) payload;
                // A position of -1 removes the listed items; any other value inserts them starting
                // at that position.
                if (position == -1) {
                    owner.manager.queue.removeAll(items);
                } else {
                    owner.manager.queue.insertAll(position, items);
                }
                ServiceManager manager = owner.manager;
                // Only key 20 is flagged as changed, and the flags are applied together with the
                // EventOptions carried in extra.
                SparseBooleanArray changedKeys = new SparseBooleanArray();
                changedKeys.append(20, true);
                manager.apply((EventOptions) extra, new Q_2(new SparseFlags(changedKeys)));
                return;
            default:
                i_2 request = (i_2) payload;
                int attempt = index;
                Runnable callback = (Runnable) extra;
                CoreSession session = (CoreSession) target;
                EventStore store = session.store;
                try {
                    // A null config throws here before any network check, but the finally block
                    // still runs the callback.
                    StoreConfig config = session.config;
                    Objects.requireNonNull(config);
                    ((GuardedStore) store).execute(new DownloadTask(config, 23));
                    ConnectivityManager connectivity = (ConnectivityManager) session.context.getSystemService("connectivity");
                    NetworkInfo network = connectivity.getActiveNetworkInfo();
                    // With an active connection the request is opened at once. Otherwise a
                    // SessionContext for it is executed on the store, and the request is not
                    // opened now.
                    if (network != null && network.isConnected()) {
                        session.openSession(request, attempt);
                        return;
                    }
                    SessionContext sessionContext = new SessionContext(session, request, attempt);
                    ((GuardedStore) store).execute(sessionContext);
                    return;
                } catch (StoreException e) {
                    SessionListener listener = session.listener;
                    listener.notifyFailed(request, attempt + 1, false);
                    return;
                } finally {
                    // Runs on every exit from the try, including both early returns, the
                    // store-failure path and an uncaught exception.
                    callback.run();
                }
        }
    }

    /**
     * Builds a PlaybackInfo from the JSON options, a session snapshot or the stored speed, and
     * optional key extras. It hands the info to the player only if the player is in state 2 and
     * still holds this preparer's load listener. index is the engine type, payload the JSON
     * options and extra the offline options.
     */
    private void startPlayback() {
        String customData;
        int timeOffsetInSeconds;
        String sessionId;
        Track[] preSelectedTracks;
        float startSpeed;
        boolean autoPlay;
        LoadSpecPreparer holder = (LoadSpecPreparer) target;
        int type = index;
        String jsonOptions = (String) payload;
        String offlineOptions = (String) extra;
        // A released preparer does nothing, so a late task cannot start playback after release.
        if (holder.released) {
            return;
        }
        if (!holder.withAnnotations) {
            try {
                String method;
                PlaybackSession session = holder.session;
                // Maps the engine type to a technology label for the telemetry session. Any other
                // type throws a NullPointerException, which the catch below logs, and the label
                // stays unset.
                switch (type) {
                    case 1:
                        method = "dash";
                        break;
                    case 2:
                        method = "hlse";
                        break;
                    case 3:
                        method = "h6";
                        break;
                    case 4:
                        method = "live-01";
                        break;
                    case 5:
                        method = "url";
                        break;
                    default:
                        throw null;
                }
                if (session != null && !session.closed) {
                    synchronized (session) {
                        session.techName = method;
                        session.techValue = method;
                    }
                }
            } catch (Exception exception) {
                Log.getStackTraceString(exception);
            }
        }
        // If parsing fails, option stays null, and the saved-speed lookup below is skipped.
        PlayerOption option = null;
        try {
            JsonParser parser = new JsonParser(jsonOptions);
            MediaItem request = holder.request;
            option = parser.buildMediaInfo(request.mediaId, request.metadata, "", null);
            JSONObject metadata = (JSONObject) parser.nestedObject;
            // customData is the integrityCloudId string only when the parsed metadata has that
            // key; otherwise it is null.
            customData = metadata.has("integrityCloudId") ? metadata.optString("integrityCloudId") : null;
        } catch (JSONException exception) {
            Log.getStackTraceString(exception);
            customData = null;
        }
        autoPlay = holder.request.audio;
        SessionSnapshot state = holder.settings;
        // A snapshot restores start time, session id, tracks, speed and autoplay. The int cast
        // drops any fraction, so 12.9 becomes 12. Without a snapshot, playback starts at 0 with no
        // preselected tracks.
        if (state != null) {
            timeOffsetInSeconds = (int) state.startTime;
            sessionId = state.sessionId;
            preSelectedTracks = state.tracks;
            startSpeed = state.speed;
            autoPlay = state.autoPlay;
        } else {
            startSpeed = 1.0f;
            if (option != null) {
                PlaybackConfig controls = option.playerConfig.config;
                if (controls != null && Boolean.TRUE.equals(controls.showSpeedControl)) {
                    ClearDrmPlugin.getInstance();
                    float savedSpeed = holder.appContext.getSharedPreferences("com_ralronia_aegis_session", 0).getFloat("speed", 1.0f);
                    // Starting at 1023 lets any offered speed win the first comparison. With an
                    // empty list, startSpeed stays 1.0.
                    double minDifference = 1023.0d;
                    // Pick the offered speed closest to the saved one.
                    for (Double speedValue : (ArrayList<Double>) controls.playbackSpeedOptions) {
                        double difference = speedValue.doubleValue() - savedSpeed;
                        // Strict less-than keeps the first of two equally close options. Example:
                        // options 0.5, 1.0, 1.5 and 2.0 with a saved 1.4 give differences 0.9,
                        // 0.4, 0.1 and 0.6, so 1.5 is chosen.
                        if (Math.abs(difference) < minDifference) {
                            startSpeed = speedValue.floatValue();
                            minDifference = Math.abs(difference);
                        }
                    }
                }
            }
            sessionId = null;
            preSelectedTracks = null;
            timeOffsetInSeconds = 0;
        }
        String key = null;
        // Key extras are built only for type 1 when the load state needs a fetch. They come from
        // the database by media id when there is no offline entry, and from that entry otherwise.
        if (1 == type && holder.loadState.needsFetch()) {
            try {
                if (holder.offlineEntry == null) {
                    key = LoadSpecPreparer.buildOfflineExtras(holder.database, holder.request.mediaId);
                } else {
                    key = holder.buildKeyExtras();
                }
            } catch (JSONException | SQLiteException | IllegalStateException e4) {
                Log.getStackTraceString(e4);
                ErrorDetails details = new ErrorDetails(-1, e4.getClass().getSimpleName(), null, e4.getMessage());
                holder.reportError(new ErrorMessage(6102, ErrorCodes.getErrorMessage(6102), details));
                return;
            }
        }
        PlaybackInfo info = new PlaybackInfo(holder.request, jsonOptions, timeOffsetInSeconds, sessionId, preSelectedTracks, offlineOptions, key, holder.offlineEntry, holder.loadState, startSpeed, autoPlay, holder.withAnnotations, holder.sessionId, customData, ErrorFactory.create(5, type));
        Player player = holder.player;
        ContextHolder current = holder.loadListener;
        PlaybackSession newSession = holder.session;
        player.threadChecker.checkThread();
        // The info is applied only while the player is in state 2 and its current holder is the
        // very object this preparer holds as its load listener; otherwise it is dropped without
        // error.
        if (player.state == 2) {
            ContextHolder pending = player.holder;
            if (pending != null && pending == current) {
                // The holder keeps the info, engine type and session, and the engine creation
                // below reads them back from it.
                pending.backgroundTint = info;
                pending.tintResId = type;
                pending.frameworkTint = newSession;
                player.lifecycleRegistry.i(newSession);
                ContextHolder entry = player.holder;
                // An engine is created only when the holder has a view; the overlay notification
                // further down runs either way.
                if (entry.view != null) {
                    int engineType = entry.tintResId;
                    // Type 1 gives DashPlayer, 2 HlsPlayer and 3 HlsSessionPlayer; every other
                    // type, including 4 and 5, gives ProgressivePlayer.
                    if (1 == engineType) {
                        entry.supportBackgroundTint = new DashPlayer(player.context, player.settings, player.container.surfaceView, (PlaybackSession) entry.frameworkTint);
                    } else if (2 == engineType) {
                        entry.supportBackgroundTint = new HlsPlayer(player.context, player.settings, player.container.surfaceView, (PlaybackSession) entry.frameworkTint);
                    } else if (3 == engineType) {
                        entry.supportBackgroundTint = new HlsSessionPlayer(player.context, player.settings, player.container.surfaceView, (PlaybackSession) entry.frameworkTint);
                    } else {
                        entry.supportBackgroundTint = new ProgressivePlayer(player.context, player.settings, player.container.surfaceView, (PlaybackSession) entry.frameworkTint);
                    }
                    AbstractCalvaRix engine = (AbstractCalvaRix) entry.supportBackgroundTint;
                    // The new engine gets the player's view references and every current playback
                    // listener before it is initialised.
                    engine.surfaceViewRef = player.surfaceRef;
                    engine.captionViewRef = player.hostRef;
                    engine.playerViewRef = player.parentRef;
                    CopyOnWriteArraySet listeners = player.listeners;
                    if (listeners != null) {
                        for (PlaybackListener listener : (CopyOnWriteArraySet<PlaybackListener>) listeners) {
                            engine.addListener(listener);
                        }
                    }
                    AbstractCalvaRix engine2 = (AbstractCalvaRix) entry.supportBackgroundTint;
                    PlaybackInfo sessionInfo = (PlaybackInfo) entry.backgroundTint;
                    // Clears released so the engine can run again. Any pending progress tracker is
                    // cancelled by detaching its owner and removing its posted callback.
                    engine2.released = false;
                    engine2.sessionInfo = sessionInfo;
                    DelayedAction progressTracker = engine2.progressTracker;
                    if (progressTracker != null) {
                        progressTracker.owner = null;
                        ((Handler) progressTracker.handler).removeCallbacks(progressTracker);
                    }
                    // Items not marked autoplay get the debug and ADB checks; autoplay items go
                    // straight to onInitParams.
                    if (!sessionInfo.mediaInfo.autoPlayItem) {
                        Context engineContext = engine2.context;
                        boolean debugBuild;
                        // Debug builds of the host app skip the ADB check.
                        if (engineContext != null) {
                            try {
                                // Reads the host package's BuildConfig.DEBUG by reflection. Any
                                // failure, such as a missing class or field, counts as a non-debug
                                // build.
                                debugBuild = Class.forName(engineContext.getPackageName() + ".BuildConfig").getField("DEBUG").getBoolean(null);
                            } catch (Exception e) {
                                debugBuild = false;
                            }
                        } else {
                            debugBuild = false;
                        }
                        if (!debugBuild) {
                            engine2.progressTracker = new DelayedAction(engine2.context);
                            // When adb_enabled is nonzero, the engine calls retryPlayback instead
                            // of onInitParams. Either way, a fresh tracker owned by the engine is
                            // posted to run after 3000 ms.
                            boolean adbEnabled = Settings.Global.getInt(engine2.context.getContentResolver(), "adb_enabled", 0) != 0;
                            if (adbEnabled) {
                                engine2.retryPlayback();
                            } else {
                                engine2.onInitParams(sessionInfo);
                            }
                            DelayedAction delayedAction = engine2.progressTracker;
                            delayedAction.owner = engine2;
                            ((Handler) delayedAction.handler).postDelayed(delayedAction, 3000);
                        } else {
                            engine2.onInitParams(sessionInfo);
                        }
                    } else {
                        engine2.onInitParams(sessionInfo);
                    }
                }
                // When settings.a() is 3 or 2, a pending overlay's view is told whether the
                // overlay's own a() value is also 3 or 2.
                if (player.settings.a() == 3 || player.settings.a() == 2) {
                    ActionCallback bridge = player.pendingOverlay;
                    if (bridge != null) {
                        CalvaRixView view = (CalvaRixView) bridge.primary;
                        U_2 groups = (U_2) bridge.secondary;
                        boolean ready = groups.a() == 3 || groups.a() == 2;
                        view.notifyPlayerReady(ready);
                    }
                }
            }
        }
    }

    /**
     * General constructor: the caller picks kind and what the other fields mean. MetaFetcher uses
     * kind 0 with the response code, error body and exception.
     */
    public DispatchRunnable2(Object target, int index, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Builds the kind 4 task, whose default branch reads session, request, attempt and callback
     * from these fields.
     */
    public DispatchRunnable2(CoreSession session, i_2 request, int attempt, Runnable callback) {
        this.kind = 4;
        this.target = session;
        this.payload = request;
        this.index = attempt;
        this.extra = callback;
    }
}
