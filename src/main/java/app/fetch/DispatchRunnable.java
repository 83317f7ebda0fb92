/*
 * Packs one deferred action into a Runnable so it can be posted and run later: kind picks a branch
 * of run(), target is the object acted on and payload its argument, and each branch casts both to
 * the types it expects. Branches pass results and errors to listeners, apply batched player state
 * updates, fill or cancel futures, save caption and speed choices in shared preferences, and
 * register media controller callbacks. The casts are unchecked, so a kind paired with the wrong
 * target or payload types fails with ClassCastException only when run() executes.
 */
package app.fetch;

import app.media.MultiHolder;

import control.ControlHost;
import s2.r_2;

import C2.CancelState;
import C2.ListenableTask;

import app.download2.OfflineDatabase;
import app.download2.PlaybackController;
import app.download2.TrackGroupInfo;

import E0.ArrayTimeline;
import E0.PeriodInfo;
import E0.J_2;
import E0.PlaybackException;
import E0.PlayerInternal;
import E0.PlayerMessage;
import E0.UpdateMessage;
import E0.WindowHolder;


import app.playback.AbstractCalvaRix;
import app.playback.ContextHolder;
import app.playback.ErrorDetails;
import app.playback.ErrorMessage;
import app.playback.HlsPlayer;
import app.playback.LoadSpecPreparer;
import app.playback.PlaybackInfo;
import app.playback.PlayerEventForwarder;
import app.playback.ResultHolder;
import app.playback.SurfaceContainerLayout;

import G.FontHolder;

import G0.PendingEvent;
import G0.PostedRunnable;
import G0.t_2;
import G0.StateOwner;

import integrity.helper.MessageForwarder;
import integrity.helper.TrackInfo;

import app.drm.ClearDrmPlugin;

import K0.ResourceReleaser;
import K0.SessionEntry;
import K0.SessionRegistry;

import K1.CallbackRegistrar;
import K1.ControllerCallback;
import K1.ServiceDispatcher;
import K1.ServiceRequest;

import common.Constants;
import K4.EventListener;

import checks.ArgChecker;

import L1.CallbackStub;
import L1.CallbackWrapper;
import L1.ControllerToken;
import L1.MediaSessionWrapper;
import L1.ServiceBinder;

import app.annotation.Annotation;

import app.player.ErrorRegistry;

import kotlin.text.StringsKt;

import player.model.ErrorInfo;
import player.model.Track;

import T0.B_2;

import app.download3.DownloadCallback;

import app.player2.MediaItem;
import app.player2.PlaybackListener;
import app.player2.PlayerWrapper;
import app.player2.CalvaRixView;

import app.subtitle.SubtitleParseListener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.session.MediaController;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.media.session.v_2;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import d4.l_2;

import app.player4.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import q3.UriResolver;

import r2.CancelReason;

import org.json.JSONException;

import v0.AudioFormat;
import v0.PlaybackParameters;
import v0.Period;
import v0.Timeline;

import y0.Assertions;

import telemetry.PlaybackSession;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); 0 to 28 have their own cases, and any other value falls to the
     * default branch, which treats target as a ServiceRequest.
     */
    public final int kind;
    /**
     * Stored as a plain Object and cast per kind; in kind 13 it holds the exception rather than
     * the receiver.
     */
    public final Object target;
    public final Object payload;

    /**
     * Always builds a kind-0 runnable, so run() casts target to NetworkRequest2 and payload to
     * String; index and time are not stored.
     */
    public DispatchRunnable(NetworkRequest2 target, int index, String payload, long time) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Run for kind 2: reads the session listener while holding the controller's monitor and passes
     * the ErrorInfo payload to onDownloadFailed; with no listener set, the event is dropped.
     */
    private final void notifyError() {
        PlaybackController controller = (PlaybackController) target;
        ErrorInfo error = (ErrorInfo) this.payload;
        synchronized (controller) {
            DownloadCallback listener = (DownloadCallback) controller.session;
            if (listener != null) {
                listener.onDownloadFailed(error);
            }
        }
    }

    /**
     * Run for kind 4: the same locked read of the session listener as notifyError, but it passes a
     * TrackGroupInfo to onDownloadFinished.
     */
    private final void notifyWarning() {
        PlaybackController controller = (PlaybackController) target;
        TrackGroupInfo info = (TrackGroupInfo) this.payload;
        synchronized (controller) {
            DownloadCallback listener = (DownloadCallback) controller.session;
            if (listener != null) {
                listener.onDownloadFinished(info);
            }
        }
    }

    /**
     * Run for kind 6: calls the message target with its window index and position, and the finally
     * block marks the message delivered even if the handler throws. A PlaybackException is logged
     * and rethrown unchecked.
     */
    private final void deliverMessage() {
        PlayerMessage message = (PlayerMessage) this.payload;
        ((PlayerInternal) target).getClass();
        try {
            if (false) {
                throw (PlaybackException) null;
            }
            synchronized (message) {}

            try {
                message.messageTarget.handleMessage(message.windowIndex, message.positionMs);
            } finally {
                message.markDelivered(true);
            }
            return;
        } catch (PlaybackException e) {
            Assertions.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Run for kind 7: under worker.x, fails worker.z with a CancelReason when worker.y is set, and
     * otherwise completes worker.z with the payload future.
     */
    private final void handleWorkerResult() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
        ListenableFuture result = (ListenableFuture) this.payload;
        ArgChecker.checkParameter(worker, "this$0");
        synchronized (worker.x) {
            if (worker.y) {
                app.futures.ResultFuture future = worker.z;
                ArgChecker.checkValue(future, "future");
                future.setException(new CancelReason());
            } else {
                worker.z.complete(result);
            }
        }
    }

    /**
     * Run for kind 28: wraps the token in a new TrackInfo, stores it as the registrar's
     * controller, then registers the registrar's callback.
     */
    private final void registerCallback() {
        CallbackRegistrar registrar = (CallbackRegistrar) target;
        ControllerToken token = (ControllerToken) this.payload;

        TrackInfo info = new TrackInfo(registrar.context, token);
        registrar.controller = info;
        ControllerCallback callback = registrar.callback;
        Handler handler = registrar.owner.handler;
        // A null callback is rejected before anything else; a callback already in the set is only
        // logged and is not registered a second time.
        if (callback == null) {
            throw new IllegalArgumentException("callback must not be null");
        } else if (!((Set) info.payload).add(callback)) {
            Log.w("MediaControllerCompat", "the callback has already been registered");
        } else {
            // With no handler on the owner, a new Handler bound to the current thread's looper is
            // used.
            if (handler == null) {
                handler = new Handler();
            }

            callback.setHandler(handler);
            MediaSessionWrapper wrapper = (MediaSessionWrapper) info.session;
            MediaController platformController = wrapper.controller;
            CallbackStub stub = callback.stub;
            stub.getClass();

            // The stub is registered with the platform controller first. The binder path under
            // wrapper.lock records the wrapper in the callbacks map before binder registration, so
            // the mapping exists even if that call fails with RemoteException, which is only
            // logged.
            platformController.registerCallback(stub, handler);
            synchronized (wrapper.lock) {
                ServiceBinder binder = wrapper.serviceHolder.getBinder();
                if (binder != null) {
                    CallbackWrapper wrapped = new CallbackWrapper(callback);
                    wrapper.callbacks.put(callback, wrapped);
                    callback.wrappedCallback = wrapped;

                    try {
                        binder.register(wrapped);
                        // Reached only after binder registration succeeds; the callback then gets
                        // event 13.
                        callback.dispatchEvent(13, null, null);
                    } catch (RemoteException re) {
                        Log.e("MediaControllerCompat", "Dead object in registerCallback.", re);
                    }
                } else {
                    // No binder yet: keep the callback until the session connects.
                    callback.wrappedCallback = null;
                    wrapper.pending.add(callback);
                }

            }
        }
    }

    @Override
    public void run() {
        // Declared outside the switch because the labeled block in kind 5 assigns it on every path
        // before updateState reads it.
        boolean hasPendingSeek;
        switch (this.kind) {
            // Passes the string payload to the request's pending listener while holding the
            // request's monitor; a null listener drops it.
            case 0: {
                NetworkRequest2 request = (NetworkRequest2) this.target;
                String message = (String) this.payload;
                synchronized (request) {
                    EventListener listener = (EventListener) request.pending;
                    if (listener != null) {
                        listener.onMessage(message);
                    }
                }
                return;
            }
            // If the runner's state kind is a CancelState, the task is cancelled with interruption
            // allowed; otherwise it completes with whatever the source loads.
            case 1: {
                r_2 runner = (r_2) this.target;
                ListenableTask task = (ListenableTask) this.payload;
                if (!(runner.state.kind instanceof CancelState)) {
                    task.complete(runner.source.load());
                } else {
                    task.cancel(true);
                }

                return;
            }
            case 2: {
                this.notifyError();
                return;
            }
            // Only the type "dash" goes on; null or any other type posts error 1222 and stops.
            case 3: {
                PlaybackController controller = (PlaybackController) this.target;
                controller.getClass();

                String type = (String) this.payload;
                try {
                    if (type == null || !type.equals("dash")) {
                        controller.postResult(new ErrorInfo(ErrorCodes.getErrorMessage(1222), 1222, -1));
                        return;
                    }

                    // The parser's manifest URL is the fallback. If resolving from the media id
                    // yields a URI, that URI replaces it. A failure while resolving is reported
                    // asynchronously and the fallback is kept.
                    String url = ((JsonParser) controller.parser).getManifest(type);
                    try {
                        Context context = (Context) controller.layout;
                        String encoded = Constants.getMediaId((String) controller.footer);
                        Uri newUri = UriResolver.resolve(context, encoded, (String) controller.radioGroup, (String) controller.scrollView);
                        if (newUri != null) {
                            url = newUri.toString();
                        }
                    } catch (Exception e2) {
                        OfflineDatabase.getInstance((Context) controller.layout).reportErrorAsync(e2, null, true);
                    }

                    // Both the parser and the resolver produced nothing, so error 3107 is posted.
                    if (url == null) {
                        controller.postResult(new ErrorInfo(ErrorCodes.getErrorMessage(3107), 3107, -1));
                        return;
                    }

                    new v_2(1, false).w((Context) controller.layout, url, controller);
                    return;
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                    // Posted like PlaybackTask's failures: bad meta data is 3106, any other failure 5130.
                    int code = e instanceof JSONException ? 3106 : 5130;
                    controller.postResult(new ErrorInfo(ErrorCodes.getErrorMessage(code), code, -1));
                    return;
                }
            }
            case 4: {
                this.notifyWarning();
                return;
            }
            // Each message lowers the pending count by its own count, and the state is applied
            // only when the count reaches zero. For example, 3 pending and a message with count 2
            // leaves 1, so nothing is applied yet. Seek data is still recorded on every message.
            case 5: {
                J_2 exoPlayer = (J_2) this.target;
                UpdateMessage msg = (UpdateMessage) this.payload;
                exoPlayer.pendingUpdates -= msg.count;
                if (msg.hasSeek) {
                    exoPlayer.seekPosition = msg.seekPosition;
                    exoPlayer.seekRequested = true;
                }

                if (exoPlayer.pendingUpdates == 0) {
                    Timeline newTimeline = ((PeriodInfo) msg.info).timeline;
                    // When a non-empty timeline becomes empty, the window index resets to -1 and
                    // the window position to 0.
                    if (!exoPlayer.lastPeriod.timeline.isEmpty() && newTimeline.isEmpty()) {
                        exoPlayer.windowIndex = -1;
                        exoPlayer.windowPosition = 0L;
                    }

                    // The period count must equal the window count, as asserted; window i then
                    // gets period i's timeline.
                    if (!newTimeline.isEmpty()) {
                        List list = Arrays.asList(((ArrayTimeline) newTimeline).periods);
                        Assertions.k(list.size() == exoPlayer.windows.size());

                        for (int i = 0; i < list.size(); ++i) {
                            ((WindowHolder) exoPlayer.windows.get(i)).timeline = (Timeline) list.get(i);
                        }
                    }

                    long positionUs;
                    label107: {
                        // A pending seek exists only when a seek was requested and the period id
                        // or start position differs from the last period. Otherwise positionUs
                        // falls through to the fixed sentinel below.
                        if (exoPlayer.seekRequested) {
                            hasPendingSeek = !((PeriodInfo) msg.info).periodId.equals(exoPlayer.lastPeriod.periodId) || ((PeriodInfo) msg.info).startPositionUs != exoPlayer.lastPeriod.positionUs;
                            if (hasPendingSeek) {
                                if (!newTimeline.isEmpty() && !((PeriodInfo) msg.info).periodId.isAdPeriod()) {
                                    PeriodInfo info = (PeriodInfo) msg.info;
                                    B_2 periodId = info.periodId;
                                    long startPositionUs = info.startPositionUs;
                                    Object periodUid = periodId.a;
                                    Period period = exoPlayer.period;
                                    newTimeline.getPeriod(periodUid, period);
                                    // For a non-ad period the reported position is startPositionUs
                                    // plus the period's positionInWindowUs, e.g. 2,000,000 + 500,000
                                    // gives 2,500,000.
                                    positionUs = startPositionUs + period.positionInWindowUs;
                                    break label107;
                                }

                                // Ad periods and empty timelines use the start position as is,
                                // with no window offset.
                                positionUs = ((PeriodInfo) msg.info).startPositionUs;
                                break label107;
                            }
                        } else {
                            hasPendingSeek = false;
                        }

                        positionUs = -9223372036854775807L;
                    }

                    // Cleared before updateState so the next batch starts without a seek request;
                    // seekPosition is left as it was.
                    exoPlayer.seekRequested = false;
                    exoPlayer.updateState((PeriodInfo) msg.info, 1, hasPendingSeek, exoPlayer.seekPosition, positionUs, -1, false);
                }

                return;
            }
            case 6: {
                this.deliverMessage();
                return;
            }
            case 7: {
                this.handleWorkerResult();
                return;
            }
            case 8: {
                LoadSpecPreparer preparer = (LoadSpecPreparer) this.target;
                // Once the preparer is released the error is dropped. Codes: a null cause gives
                // 4102, a JSONException gives 3101, and anything else gives 5125.
                if (!preparer.released) {
                    Exception cause = (Exception) this.payload;
                    int code;
                    if (cause == null) {
                        code = 4102;
                    } else if (cause instanceof JSONException) {
                        code = 3101;
                    } else {
                        code = 5125;
                    }

                    // The detail name is the exception's simple class name, or "NoOfflineMeta"
                    // when there is no cause.
                    ErrorDetails details = new ErrorDetails(-1, cause != null ? cause.getClass().getSimpleName() : "NoOfflineMeta", null, cause != null ? cause.getMessage() : null);
                    ErrorMessage msg = new ErrorMessage(code, ErrorCodes.getErrorMessage(code), details);
                    preparer.reportError(msg);
                }

                return;
            }
            case 9: {
                app.playback.Player player = (app.playback.Player) this.target;
                player.getClass();

                SurfaceContainerLayout layout = (SurfaceContainerLayout) this.payload;
                // Builds a centred, wrapped, white status label; its text comes from the registry
                // key, with the string resource as the default.
                player.statusView = new TextView(layout.getContext());
                Context context = layout.getContext();
                ArgChecker.checkParameter(context, "context");
                String defTxt = context.getString(2131952023);
                ArgChecker.checkValue(defTxt, "getString(...)");
                ErrorRegistry registry = ErrorRegistry.getInstance(context);
                String message = registry.getString("VDO_WAITING_FOR_VIDEO", defTxt);
                player.statusView.setText(message);
                player.statusView.setTextColor(Color.WHITE);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                layout.addView(player.statusView, params);
                return;
            }
            case 10: {
                app.playback.Player player = (app.playback.Player) this.target;
                CopyOnWriteArraySet listeners = player.listeners;
                // Warnings are sent only when both the listener set and the holder exist; each
                // listener gets the holder's view as the MediaItem.
                if (listeners != null && player.holder != null) {
                    for (PlaybackListener listener : (CopyOnWriteArraySet<PlaybackListener>) listeners) {
                        listener.onMediaWarning((MediaItem) player.holder.view, (ErrorInfo) this.payload);
                    }
                }

                return;
            }
            case 11: {
                CopyOnWriteArraySet listeners = ((app.playback.Player) this.target).listeners;
                if (listeners != null) {
                    ContextHolder holder = (ContextHolder) this.payload;
                    // The loaded event goes out only when the delegate's withAnnotations flag is
                    // false.
                    if (!((LoadSpecPreparer) holder.delegate).withAnnotations) {
                        for (PlaybackListener listener : (CopyOnWriteArraySet<PlaybackListener>) listeners) {
                            listener.onMediaLoaded((MediaItem) holder.view);
                        }
                    }
                }

                return;
            }
            case 12: {
                // If the reference no longer yields a wrapper, nothing happens; the annotations
                // are applied only to a view that is neither released nor paused.
                PlayerWrapper wrapper = (PlayerWrapper) ((AbstractCalvaRix) this.target).playerViewRef.get();
                if (wrapper != null) {
                    Annotation[] lastWms = (Annotation[]) this.payload;
                    CalvaRixView view = wrapper.player;
                    if (!view.released && !view.paused) {
                        view.subtitleView.setWms(lastWms);
                    }
                }

                return;
            }
            case 13: {
                // Here target is the exception and payload the listener. An UnknownHostException
                // maps to 1, a MalformedURLException to 4, and any other exception to 2.
                Exception error = (Exception) this.target;
                boolean isUnknownHost = error instanceof UnknownHostException;
                SubtitleParseListener listener = (SubtitleParseListener) this.payload;
                if (isUnknownHost) {
                    listener.onParseError(1);
                } else if (error instanceof MalformedURLException) {
                    listener.onParseError(4);
                } else {
                    listener.onParseError(2);
                }

                return;
            }
            case 14: {
                ((SubtitleParseListener) this.target).onCuesParsed((ArrayList) this.payload);
                return;
            }
            // Each type-3 track is handled in array order, so the last one's label ends up saved.
            // A change event is logged only when a saved caption exists and differs, so the first
            // selection logs nothing.
            case 15: {
                PlayerEventForwarder forwarder = (PlayerEventForwarder) this.target;
                forwarder.getClass();

                Track[] tracks = (Track[]) this.payload;
                int count = tracks.length;

                for (int i = 0; i < count; ++i) {
                    Track info = tracks[i];
                    if (info.type == 3) {
                        ClearDrmPlugin plugin = ClearDrmPlugin.getInstance();
                        AbstractCalvaRix owner = (AbstractCalvaRix) forwarder.owner;
                        Context context = owner.context;
                        plugin.getClass();
                        String savedCaption = context.getSharedPreferences("com_ralronia_aegis_session", 0).getString("caption", null);
                        String label = info.label;
                        if (savedCaption != null && !savedCaption.equals(label)) {
                            PlaybackSession session = owner.analytics;
                            if (session != null) {
                                session.addEvent("captionLanguageChange", "");
                            }
                        }

                        plugin = ClearDrmPlugin.getInstance();
                        context = owner.context;
                        plugin.getClass();
                        context.getSharedPreferences("com_ralronia_aegis_session", 0).edit().putString("caption", label).apply();
                    }
                }

                return;
            }
            case 16: {
                PlayerEventForwarder forwarder = (PlayerEventForwarder) this.target;
                forwarder.getClass();

                // The saved speed defaults to 1.0F, so a first change to 1.0 logs nothing while
                // 1.5 logs rateChange; the new speed is then written with apply(), which commits
                // asynchronously.
                float speed = ((PlaybackParameters) this.payload).a;
                ClearDrmPlugin plugin = ClearDrmPlugin.getInstance();
                AbstractCalvaRix owner = (AbstractCalvaRix) forwarder.owner;
                Context context = owner.context;
                plugin.getClass();
                if (speed != context.getSharedPreferences("com_ralronia_aegis_session", 0).getFloat("speed", 1.0F)) {
                    PlaybackSession session = owner.analytics;
                    if (session != null) {
                        session.addEvent("rateChange", "");
                    }
                }

                plugin = ClearDrmPlugin.getInstance();
                context = owner.context;
                plugin.getClass();
                context.getSharedPreferences("com_ralronia_aegis_session", 0).edit().putFloat("speed", speed).apply();
                return;
            }
            case 17: {
                ResultHolder holder = (ResultHolder) this.target;
                holder.getClass();

                Context context = (Context) this.payload;
                File[] files = null;
                // A null context or files directory only skips the file deletion; the database
                // below is still cleared.
                if (context != null) {
                    File filesDir = context.getFilesDir();
                    if (filesDir != null) {
                        files = filesDir.listFiles();
                    } else {
                        files = null;
                    }
                }

                // Remove stored .mpd manifests from the app's files directory.
                if (files != null) {
                    for (int i = 0; i < files.length; ++i) {
                        File file;
                        try {
                            file = files[i];
                        } catch (ArrayIndexOutOfBoundsException e) {
                            throw new NoSuchElementException(e.getMessage());
                        }

                        String name = file.getName();
                        ArgChecker.checkValue(name, "getName(...)");
                        // The suffix match is case-sensitive because ignoreCase is false, so
                        // "a.MPD" is kept.
                        if (StringsKt.endsWith(name, ".mpd", false)) {
                            file.delete();
                        }
                    }
                }

                // The reference is dropped after clearing, so a later run of this kind does not
                // clear the same database again.
                OfflineDatabase db = holder.database;
                if (db != null) {
                    db.clearMediaItemDetails();
                    holder.database = null;
                }

                return;
            }
            case 18: {
                PlaybackInfo info = (PlaybackInfo) this.payload;
                HlsPlayer player = (HlsPlayer) this.target;
                player.getClass();

                // An IOException posts error 5124 and a JSONException posts 3100, both as message
                // 1 to the main handler; other exceptions propagate out of run().
                try {
                    player.fetchMetadata(info.mediaInfo.mediaId);
                } catch (IOException e) {
                    Log.getStackTraceString(e);
                    String message = ErrorCodes.getErrorMessage(5124);
                    ErrorDetails details = new ErrorDetails(-1, "IOException", null, e.getMessage());
                    player.mainHandler.obtainMessage(1, new ErrorMessage(5124, message, details)).sendToTarget();
                } catch (JSONException e) {
                    Log.getStackTraceString(e);
                    String message = ErrorCodes.getErrorMessage(3100);
                    ErrorDetails details = new ErrorDetails(-1, "JSONException", null, e.getMessage());
                    player.mainHandler.obtainMessage(1, new ErrorMessage(3100, message, details)).sendToTarget();
                }

                return;
            }
            case 19: {
                // Same as kind 12, but the view reference comes from an HlsPlayer target.
                PlayerWrapper wrapper = (PlayerWrapper) ((HlsPlayer) this.target).playerViewRef.get();
                if (wrapper != null) {
                    Annotation[] lastWms = (Annotation[]) this.payload;
                    CalvaRixView view = wrapper.player;
                    if (!view.released && !view.paused) {
                        view.subtitleView.setWms(lastWms);
                    }
                }

                return;
            }
            case 20: {
                ((FontHolder) this.target).setTypeface((Typeface) this.payload);
                return;
            }
            case 21: {
                MultiHolder holder = (MultiHolder) this.target;
                holder.getClass();

                ((t_2) holder.secondary).setSource((String) this.payload);
                return;
            }
            case 22: {
                PendingEvent event = (PendingEvent) this.payload;
                ControlHost host = (ControlHost) this.target;
                StateOwner owner = (StateOwner) host.target;
                MultiHolder holder = owner.holder;
                // With no handler on the holder, the event is dropped; otherwise it is posted as a
                // kind-1 PostedRunnable.
                Handler handler = (Handler) holder.primary;
                if (handler != null) {
                    handler.post(new PostedRunnable(holder, event, 1));
                }

                return;
            }
            case 23: {
                // Same call as kind 24, but here the result comes from the TrackInfo target and
                // the forwarder is the payload.
                TrackInfo info = (TrackInfo) this.target;
                l_2 result = (l_2) info.result;
                MessageForwarder forwarder = (MessageForwarder) this.payload;
                forwarder.a(result);
                return;
            }
            case 24: {
                MessageForwarder forwarder = (MessageForwarder) this.target;
                l_2 result = (l_2) this.payload;
                forwarder.a(result);
                return;
            }
            case 25: {
                MessageForwarder forwarder = (MessageForwarder) this.target;
                Exception exception = (Exception) this.payload;
                forwarder.s(exception);
                return;
            }
            case 26: {
                SessionEntry entry = (SessionEntry) this.target;
                SessionRegistry registry = entry.registry;
                // Acquires only while the registry's count is nonzero and the entry is not
                // released; the entry is added to the registry's list only after its handle is
                // set.
                if (registry.count != 0 && !entry.released) {
                    Looper looper = registry.looper;
                    looper.getClass();
                    AudioFormat format = (AudioFormat) this.payload;
                    entry.handle = registry.acquire(looper, entry.source, format, false);
                    registry.entries.add(entry);
                }

                return;
            }
            case 27: {
                SettableFuture completer = (SettableFuture) this.payload;
                ResourceReleaser releaser = (ResourceReleaser) this.target;
                releaser.getClass();

                // The release outcome is mirrored into the future: null on success, or any
                // Throwable as the exception.
                try {
                    releaser.resource.release();
                    completer.set(null);
                } catch (Throwable error) {
                    completer.setException(error);
                }

                return;
            }
            case 28: {
                this.registerCallback();
                return;
            }
            default: {
                // Dispatches the request unless it was cancelled before this runnable ran.
                ServiceRequest request = (ServiceRequest) this.target;
                boolean cancelled = request.cancelled;
                if (!cancelled) {
                    ServiceDispatcher dispatcher = (ServiceDispatcher) this.payload;
                    dispatcher.dispatch(request);
                }

                return;
            }
        }
    }

    /**
     * General constructor; kind is not checked, so a value above 28 runs the default branch.
     */
    public DispatchRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
