/*
 * Packs one of many small deferred tasks into a Runnable: the int type picks a branch of run() and
 * the three Object slots carry that branch's inputs, which each branch casts back to the types it
 * expects. Branches set up a download manager per storage folder, forward player and load
 * callbacks, handle session commands, key events and removal of subscription pairs, complete or
 * chain futures, hand events to a transport backend, start a request on a URL built from two
 * strings, end a view transition and insert a session row. The only state shared across runs is
 * the static map of download managers. Branch 7 schedules a branch 8 instance, and branches 18 and
 * 20 run the private helpers.
 */
package app.download;

import A2.j;

import C0.w_2;
import C0.z_2;

import E0.Z_2;

import G0.t_2;

import K0.m_2;

import K1.C1_2;
import K1.D0_2;
import K1.D1_2;
import K1.G0_2;
import K1.G1_2;
import K1.I1_2;
import K1.Q0_2;
import K1.T0_2;
import K1.b1_2;
import K1.e0_2;
import K1.g0_2;
import K1.k0_2;
import K1.m0_2;
import K1.o0_2;
import K1.q0_2;
import K1.q1_2;
import K1.s0_2;
import K1.s_2;
import K1.t0_2;
import K1.u_2;
import K1.w0_2;
import K1.x0_2;
import K1.x1;
import K1.x_2;
import K1.y0_2;

import R0.o_2;
import R0.q_2;

import T0.B_2;
import T0.F_2;

import T1.v_2;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import app.player5.TimelineController;
import player.model.ErrorInfo;
import app.download3.PlaybackStarter;
import telemetry.OfflinePlaybackSession;
import app.playback.ContextHolder;
import app.playback.TaskRunnable;
import app.playback.Player;
import app.player2.PlaybackListener;
import app.download2.OfflineDatabase;
import app.timeline.TimelineHolder;
import common.Constants;

import h0.k_2;
import h0.l_2;
import h0.p_2;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import m0.W_2;

import org.json.JSONException;
import org.json.JSONObject;

import s2.r_2;

import v0.MediaItem;
import v0.U_2;
import v0.Period;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(); the general constructors take it as an argument, while the
     * other two fix it at 9 or 14.
     */
    public final int type;
    /**
     * What each slot holds differs per type and is recovered only by the casts in run(), so an
     * object of the wrong class fails there with ClassCastException.
     */
    public final Object firstArg;
    public final Object thirdArg;
    public final Object secondArg;

    /**
     * Keyed by the absolute path of a download folder and touched only inside the lock on
     * DownloadUtil.class in branch 0, so all runs that resolve to the same folder share one
     * manager.
     */
    private static final HashMap<String, o_2> downloadManagers = new HashMap<>();

    /**
     * Fixes type 9: the controller goes to firstArg, the action name to thirdArg and the extras to
     * secondArg.
     */
    public DispatchRunnable(t0_2 manager, x_2 controller, String action, Bundle extras) {
        this.type = 9;
        this.firstArg = controller;
        this.thirdArg = action;
        this.secondArg = extras;
    }

    /**
     * Asks f2.a_2.n for a result built from fontLoader.a, hands the executor to its provider, then
     * starts loading with a k_2 that wraps the callback and executor. A null result is turned into
     * a RuntimeException so it takes the same path as any other failure: the callback receives it
     * through L and the executor is shut down.
     */
    private final void initEmojiCompatFont() {
        l_2 fontLoader = (l_2) this.firstArg;
        o3.a_2 loaderCallback = (o3.a_2) this.secondArg;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) this.thirdArg;
        // getClass() here and throughout run() only forces a NullPointerException when the
        // reference is null.
        fontLoader.getClass();
        try {
            v_2 fontFamilyResult = f2.a_2.n(fontLoader.a);
            if (fontFamilyResult == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            p_2 fontProvider = (p_2) (h0.h_2) fontFamilyResult.b;
            // The executor is stored under the provider's lock d before a() is called, so it is
            // already in place when loading starts.
            synchronized (fontProvider.d) {
                fontProvider.f = executor;
            }
            ((h0.h_2) fontFamilyResult.b).a(new k_2(loaderCallback, executor));
        } catch (Throwable th) {
            loaderCallback.L(th);
            executor.shutdown();
        }
    }

    /**
     * Reports the end of one unit of work: reads the Boolean result of the finished future, then,
     * under the lock k, drops the wrapper from processor if it is still the one registered for its
     * id, logs, and calls d(workId, reschedule) on each listener in j.
     */
    private final void rescheduleJob() {
        s2.g_2 processor = (s2.g_2) this.firstArg;
        C2.ListenableTask future = (C2.ListenableTask) this.secondArg;
        r_2 workerWrapper = (r_2) this.thirdArg;
        processor.getClass();
        // Stays true when get() is interrupted or the future failed, so such a run is reported to
        // the listeners as needing a reschedule.
        boolean reschedule = true;
        try {
            reschedule = (Boolean) future.get();
        } catch (InterruptedException | ExecutionException unused) {
        }
        synchronized (processor.k) {
            j workId = A2.f_2.E(workerWrapper.u);
            String workSpecId = workId.a;
            // Identity check: if d returns a different wrapper for this id, that one stays
            // registered and b is not called.
            if (processor.d(workSpecId) == workerWrapper) {
                processor.b(workSpecId);
            }
            logging.Logger.get().debug(s2.g_2.l, s2.g_2.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
            for (s2.c_2 jobListener : (ArrayList<s2.c_2>) processor.j) {
                jobListener.d(workId, reschedule);
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Locals shared by several branches; result holds whatever a branch matched or built, and
        // inserted stays false unless the insert in the default branch reports success.
        Bitmap bitmap = null;
        A2.l_2 holder = null;
        Object result = null;
        boolean inserted = false;
        // Any type outside 0 to 23 falls through to the default branch.
        switch (this.type) {
            case 0:
                {
                    DownloadTracker downloadTracker = (DownloadTracker) this.firstArg;
                    R0.d_2 download = (R0.d_2) this.secondArg;
                    String id = (String) this.thirdArg;
                    Context context = downloadTracker.appContext;
                    q_2 request = download.a;
                    o_2 downloadManager;
                    // The lock guards downloadManagers, so even when runs overlap a manager is
                    // created at most once per folder.
                    synchronized (DownloadUtil.class) {
                        File file;
                        try {
                            // The folder comes from the localStorageFolder key of the JSON decoded
                            // from the request's bytes; invalid JSON or a missing key raises
                            // JSONException, and the exoplayer subfolder of the download directory
                            // is used instead.
                            String folder = new JSONObject(new String(request.y, g4.d_2.c)).getString("localStorageFolder");
                            file = new File(folder);
                        } catch (JSONException e) {
                            Log.getStackTraceString(e);
                            file = new File(DownloadUtil.getDownloadDirectory(context), "exoplayer");
                        }
                        String tag = DownloadUtil.USER_AGENT;
                        // One cache and one manager, backed by its own pool of six threads, are
                        // created per folder and reused by later runs of case 0.
                        String folderKey = file.getAbsolutePath();
                        downloadManager = downloadManagers.get(folderKey);
                        if (downloadManager == null) {
                            z_2 cache = new z_2(file, new w_2(), DownloadUtil.getDatabaseProvider(context));
                            downloadManager = new o_2(context, DownloadUtil.getDatabaseProvider(context), cache, DownloadUtil.getHttpDataSourceFactory(), Executors.newFixedThreadPool(6));
                            downloadManagers.put(folderKey, downloadManager);
                        }
                    }
                    DownloadStateListener stateListener = downloadTracker.stateListener;
                    // The tracker's listener is added before c(id), so it is already registered
                    // when the manager acts on that id.
                    downloadManager.e.add(stateListener);
                    downloadManager.c(id);
                    return;
                }
            case 1:
                {
                    Z_2 sourceBinder = (Z_2) this.firstArg;
                    sourceBinder.getClass();
                    // The queue becomes a copy of the built list; a non-empty list also sets w to
                    // its first element and x to thirdArg, while an empty one leaves w and x
                    // unchanged. v is computed from player, queue, w and s only while it is still
                    // null, and x(player.l()) then runs with the player's current value.
                    ImmutableList list = ((ImmutableList.Builder) this.secondArg).build();
                    F0.h_2 collector = sourceBinder.c;
                    U_2 player = collector.y;
                    player.getClass();
                    C0.r_2 queueTracker = collector.v;
                    queueTracker.getClass();
                    queueTracker.t = ImmutableList.copyOf(list);
                    if (!list.isEmpty()) {
                        queueTracker.w = (B_2) list.get(0);
                        B_2 playbackTrack = (B_2) this.thirdArg;
                        playbackTrack.getClass();
                        queueTracker.x = playbackTrack;
                    }
                    if ((B_2) queueTracker.v == null) {
                        queueTracker.v = C0.r_2.l(player, (ImmutableList) queueTracker.t, (B_2) queueTracker.w, (Period) queueTracker.s);
                    }
                    queueTracker.x(player.l());
                    return;
                }
            case 2:
                {
                    // Reaches the collector through u and its field i, then passes the Pair's
                    // index and B_2 with the exception to M.
                    F0.h_2 collector = (F0.h_2) ((E0.j0_2) ((A2.l_2) this.firstArg).u).i;
                    Pair pair = (Pair) this.secondArg;
                    collector.M((Integer) pair.first, (B_2) pair.second, (Exception) this.thirdArg);
                    return;
                }
            case 3:
                {
                    // A null listener set is skipped; CopyOnWriteArraySet iterates a snapshot, so
                    // listeners added or removed during the loop cause no
                    // ConcurrentModificationException.
                    CopyOnWriteArraySet listeners = ((Player) this.firstArg).listeners;
                    if (listeners != null) {
                        for (PlaybackListener playbackListener : (CopyOnWriteArraySet<PlaybackListener>) listeners) {
                            playbackListener.onMediaWarning((app.player2.MediaItem) ((ContextHolder) this.secondArg).view, (ErrorInfo) this.thirdArg);
                        }
                    }
                    return;
                }
            case 4:
                {
                    // Forwards the format and the E0.h_2 from the slots to s on the object held in
                    // u.
                    A2.l_2 sinkHolder = (A2.l_2) this.firstArg;
                    sinkHolder.getClass();
                    int sdkInt = y0.Util.a;
                    ((t_2) sinkHolder.u).s((v0.Format) this.secondArg, (E0.h_2) this.thirdArg);
                    return;
                }
            case 5:
                {
                    // Passes the dispatcher's a and b fields, together with the exception, to M on
                    // the listener.
                    drm.DrmEventDispatcher loadParams = (drm.DrmEventDispatcher) this.firstArg;
                    int index = loadParams.a;
                    m_2 loadListener = (m_2) this.secondArg;
                    Exception exc = (Exception) this.thirdArg;
                    loadListener.M(index, loadParams.b, exc);
                    return;
                }
            case 6:
                {
                    ListenableFuture pendingFuture = (ListenableFuture) this.firstArg;
                    try {
                        // Futures.getDone throws IllegalStateException for an unfinished future,
                        // so this branch must run only after firstArg completes. On cancellation
                        // or failure the error is logged, bitmap stays null and s_2.a still builds
                        // a result, so secondArg is completed either way.
                        bitmap = (Bitmap) Futures.getDone(pendingFuture);
                        result = bitmap;
                    } catch (CancellationException | ExecutionException e) {
                        y0.Assertions.logError("MLSLegacyStub", "failed to get bitmap", e);
                    }
                    L1.m_2 mediaResult = s_2.a((MediaItem) this.thirdArg, bitmap);
                    ((SettableFuture) this.secondArg).set(mediaResult);
                    return;
                }
            case 7:
                {
                    k0_2 session = (k0_2) this.firstArg;
                    A2.i_2 connectedControllers = session.D;
                    x0_2 controllerInfo = (x0_2) this.secondArg;
                    // Nothing happens unless N accepts this controller for code 50002.
                    if (connectedControllers.N(controllerInfo, 50002)) {
                        o0_2 sessionImpl = session.F;
                        sessionImpl.x(controllerInfo);
                        sessionImpl.C.getClass();
                        // The future is already done, so the listener is handed to the m0_2
                        // executor at once; that branch 8 task removes the pairs only after x has
                        // run for the controller.
                        Futures.immediateFuture(new K1.t_2(0, SystemClock.elapsedRealtime(), null, null, null, 1))
                                .addListener(new DispatchRunnable(sessionImpl, controllerInfo, (String) this.thirdArg, 8), new m0_2(sessionImpl, 0));
                    }
                    return;
                }
            case 8:
                {
                    o0_2 sessionImpl = (o0_2) this.firstArg;
                    sessionImpl.getClass();
                    x0_2 controllerInfo = (x0_2) this.secondArg;
                    w0_2 callback = controllerInfo.d;
                    callback.getClass();
                    com.google.common.collect.Multimap subscriptions = sessionImpl.D;
                    String id = (String) this.thirdArg;
                    // D loses just the (id, controller) entry and E just the (callback, id) entry;
                    // other ids held for the same controller are untouched.
                    subscriptions.remove(id, controllerInfo);
                    sessionImpl.E.remove(callback, id);
                    return;
                }
            case 9:
                {
                    x_2 sessionController = (x_2) this.firstArg;
                    sessionController.Y();
                    K1.w_2 controllerImpl = sessionController.c;
                    // Looks in the controller's available commands, or in D1_2.b when r() is
                    // false, for the first whose a is 0 and whose b equals the action; for [(1,
                    // "x"), (0, "x")] and action "x" the second is matched. action is assigned
                    // before the hasNext test, so it holds thirdArg even when the set is empty.
                    Iterator iterator = (!controllerImpl.r() ? D1_2.b : controllerImpl.Q()).a.iterator();
                    String action;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        action = (String) this.thirdArg;
                        if (!hasNext) {
                            break;
                        }
                        C1_2 command = (C1_2) iterator.next();
                        if (command.a == 0 && command.b.equals(action)) {
                            result = command;
                            break;
                        }
                    }
                    if (result != null) {
                        sessionController.Y();
                        D1_2 commandGroup;
                        if (!controllerImpl.r()) {
                            commandGroup = D1_2.b;
                        } else {
                            commandGroup = controllerImpl.Q();
                        }
                        commandGroup.getClass();
                        // Membership is checked again on a freshly fetched group, so with no
                        // match, or a match no longer in the group, nothing is sent.
                        if (commandGroup.a.contains(result)) {
                            C1_2 customCommand = new C1_2(action, (Bundle) this.secondArg);
                            Bundle extras = Bundle.EMPTY;
                            sessionController.Y();
                            ListenableFuture commandFuture;
                            // When r() is false the command is not sent and the callback receives
                            // a G1_2 built with -100 instead.
                            if (controllerImpl.r()) {
                                commandFuture = controllerImpl.R(customCommand, extras);
                            } else {
                                commandFuture = Futures.immediateFuture(new G1_2(-100));
                            }
                            q0_2 resultCallback = new q0_2(action, false);
                            // directExecutor runs q0_2 on whichever thread completes
                            // commandFuture.
                            Futures.addCallback(commandFuture, resultCallback, com.google.common.util.concurrent.MoreExecutors.directExecutor());
                        }
                    }
                    return;
                }
            case 10:
                {
                    o0_2 sessionImpl = (o0_2) this.firstArg;
                    sessionImpl.getClass();
                    ((Runnable) this.secondArg).run();
                    sessionImpl.g.e.r((x0_2) this.thirdArg);
                    return;
                }
            case 11:
                {
                    D0_2 keyEventHolder = (D0_2) this.firstArg;
                    o0_2 sessionImpl = (o0_2) keyEventHolder.c;
                    x0_2 controllerInfo = (x0_2) this.secondArg;
                    // Controllers that i rejects do not get the key event; legacyStub.V is called
                    // with code 1 and their remote user info instead. Both paths end by setting
                    // keyEventHolder.b to null.
                    if (sessionImpl.i(controllerInfo)) {
                        sessionImpl.b((KeyEvent) this.thirdArg, false);
                    } else {
                        L1.k0_2 remoteUserInfo = controllerInfo.a;
                        remoteUserInfo.getClass();
                        Q0_2 legacyStub = sessionImpl.h;
                        legacyStub.getClass();
                        legacyStub.V(1, new G0_2(legacyStub, 1), remoteUserInfo, true);
                    }
                    keyEventHolder.b = null;
                    return;
                }
            case 12:
                {
                    T0_2 sessionService = (T0_2) this.firstArg;
                    sessionService.getClass();
                    t0_2 notificationManager = (t0_2) this.secondArg;
                    HashMap controllerMap = notificationManager.g;
                    e0_2 session = (e0_2) this.thirdArg;
                    // A controller is built only for a session not yet in g; its future is put
                    // into g before the listener is attached, so a repeated run for the same
                    // session skips this block.
                    if (!controllerMap.containsKey(session)) {
                        T0_2 serviceContext = notificationManager.a;
                        s0_2 notificationListener = new s0_2(serviceContext, session);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("androidx.media3.session.MediaNotificationManager", true);
                        I1_2 sessionToken = session.a.j;
                        serviceContext.getClass();
                        sessionToken.getClass();
                        Bundle emptyExtras = Bundle.EMPTY;
                        y0.Util.v();
                        // connectionHints is a copy, so later changes to bundle do not reach the
                        // controller.
                        Bundle connectionHints = new Bundle(bundle);
                        Looper mainLooper = Looper.getMainLooper();
                        mainLooper.getClass();
                        K1.z_2 controllerFuture = new K1.z_2(mainLooper);
                        // holder is created only when sessionToken.a.l() is true; otherwise null
                        // is passed to x_2.
                        if (sessionToken.a.l()) {
                            holder = new A2.l_2(new B0.k_2(serviceContext));
                            result = holder;
                        }
                        x_2 sessionController = new x_2(serviceContext, sessionToken, connectionHints, notificationListener, mainLooper, controllerFuture, holder);
                        // u_2 is posted to a Handler on the main looper, the same looper the
                        // controller future was built with.
                        y0.Util.S(new Handler(mainLooper), new u_2(controllerFuture, sessionController, 0));
                        controllerMap.put(session, controllerFuture);
                        controllerFuture.addListener(new TaskRunnable(notificationManager, controllerFuture, notificationListener, session, 7), notificationManager.e);
                    }
                    // Runs whether or not a controller was built, so u is replaced on every run.
                    B2.h_2 stateHolder = new B2.h_2(sessionService, 6);
                    session.a.u = stateHolder;
                    return;
                }
            case 13:
                {
                    o0_2 sessionImpl = (o0_2) this.firstArg;
                    // q1_2.f is called only while j() is false.
                    if (!sessionImpl.j()) {
                        x1 sessionStub = sessionImpl.s;
                        b1_2 switchDelegate = (b1_2) this.secondArg;
                        y0_2 sessionInfo = (y0_2) this.thirdArg;
                        switchDelegate.getClass();
                        q1_2.f(sessionStub, sessionInfo);
                    }
                    return;
                }
            case 14:
                {
                    J2.i_2 transportContext = (J2.i_2) this.secondArg;
                    String backendName = transportContext.a;
                    J2.h_2 transportEvent = (J2.h_2) this.thirdArg;
                    P2.a_2 scheduler = (P2.a_2) this.firstArg;
                    scheduler.getClass();
                    Logger logger = P2.a_2.f;
                    try {
                        // An unregistered backend name is logged as a warning and the event is
                        // dropped; any Exception from lookup, decoration or scheduling is logged
                        // with its message and not rethrown.
                        K2.g_2 transportBackend = scheduler.c.a(backendName);
                        if (transportBackend == null) {
                            String message = "Transport backend '" + backendName + "' is not registered";
                            logger.warning(message);
                            new IllegalArgumentException(message);
                        } else {
                            // The backend's a() returns the event that is scheduled; a TaskAdapter
                            // built with code 8 carries the scheduler, the context and that event
                            // into guard.j.
                            J2.h_2 decoratedEvent = ((H2.d_2) transportBackend).a(transportEvent);
                            S2.c_2 guard = scheduler.e;
                            integrity.helper.TaskAdapter task = new integrity.helper.TaskAdapter(scheduler, transportContext, decoratedEvent, 8);
                            ((R2.g_2) guard).j(task);
                        }
                    } catch (Exception e) {
                        logger.warning("Error scheduling event " + e.getMessage());
                    }
                    return;
                }
            case 15:
                {
                    Q4.a_2 eventDispatcher = (Q4.a_2) this.firstArg;
                    // Forwards the dispatcher's t as the window index and its u as the B_2, with
                    // the load data, to t on the listener.
                    int windowIndex = eventDispatcher.t;
                    Object sourceListener = this.secondArg;
                    T0.x_2 loadData = (T0.x_2) this.thirdArg;
                    ((F_2) sourceListener).t(windowIndex, (B_2) eventDispatcher.u, loadData);
                    return;
                }
            case 16:
                {
                    PlaybackStarter metaFetcher = (PlaybackStarter) this.firstArg;
                    metaFetcher.getClass();
                    String baseUrl = "https://dev.ralronia.com/api/meta/" + (String) this.thirdArg;
                    String playerId = (String) this.secondArg;
                    // The URL is the base plus thirdArg, with "/player/" and secondArg appended
                    // only for a non-empty secondArg: thirdArg "42" with "7" ends in /42/player/7,
                    // and with null or "" ends in /42.
                    String url = playerId != null && !playerId.isEmpty() ? baseUrl + "/player/" + playerId : baseUrl;
                    // The language argument is always "en".
                    metaFetcher.player.start(url, "en", new Object(), metaFetcher.eventHandler);
                    return;
                }
            case 17:
                {
                    // Same shape as branch 4, except the format and E0.h_2 go to
                    // onVideoInputFormatChanged on the VideoListener held in t.
                    A2.r_2 rendererHolder = (A2.r_2) this.firstArg;
                    rendererHolder.getClass();
                    int sdkInt = y0.Util.a;
                    ((video.VideoListener) rendererHolder.t).onVideoInputFormatChanged((v0.Format) this.secondArg, (E0.h_2) this.thirdArg);
                    return;
                }
            case 18:
                initEmojiCompatFont();
                return;
            case 19:
                {
                    ViewGroup viewGroup = (ViewGroup) this.firstArg;
                    K5.h_2.e(viewGroup, "$container");
                    m0.f_2 effect = (m0.f_2) this.thirdArg;
                    K5.h_2.e(effect, "this$0");
                    // The container ends the view's transition before c is told about the effect.
                    viewGroup.endViewTransition((View) this.secondArg);
                    ((W_2) effect.c.a).c(effect);
                    return;
                }
            case 20:
                rescheduleJob();
                return;
            case 21:
                // Passes the item and error directly from the slots to onMediaWarning of every
                // listener of the timeline's controller.
                for (PlaybackListener playbackListener : (CopyOnWriteArraySet<PlaybackListener>) ((TimelineController) ((TimelineHolder) this.firstArg).timeline).listeners) {
                    playbackListener.onMediaWarning((app.player2.MediaItem) this.secondArg, (ErrorInfo) this.thirdArg);
                }
                return;
            case 22:
                {
                    // Chains a finished future into resultFuture through an AsyncFunction:
                    // cancellation cancels resultFuture without interrupting, a failure passes on
                    // its cause (or the ExecutionException itself when the cause is null), and a
                    // RuntimeException or Error from getDone is set as is.
                    ListenableFuture pendingFuture = (ListenableFuture) this.firstArg;
                    SettableFuture resultFuture = (SettableFuture) this.secondArg;
                    com.google.common.util.concurrent.AsyncFunction mapper = (com.google.common.util.concurrent.AsyncFunction) this.thirdArg;
                    Object value;
                    try {
                        value = Futures.getDone(pendingFuture);
                    } catch (CancellationException unused) {
                        resultFuture.cancel(false);
                        return;
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        resultFuture.setException(cause != null ? cause : e);
                        return;
                    } catch (RuntimeException | Error e) {
                        resultFuture.setException(e);
                        return;
                    }
                    try {
                        // setFuture makes resultFuture follow the future that the mapper returns;
                        // an exception thrown by apply fails resultFuture instead.
                        resultFuture.setFuture(mapper.apply(value));
                    } catch (Throwable th) {
                        resultFuture.setException(th);
                    }
                    return;
                }
            case 23:
                {
                    SettableFuture futureBase = (SettableFuture) this.firstArg;
                    g0_2 callbackTask = (g0_2) this.secondArg;
                    G1_2 sessionResult = (G1_2) this.thirdArg;
                    try {
                        // A cancelled future skips the task entirely; otherwise the task runs
                        // before the result is set, and anything it throws becomes the future's
                        // exception.
                        if (!futureBase.isCancelled()) {
                            callbackTask.run();
                            futureBase.set(sessionResult);
                        }
                    } catch (Throwable th) {
                        futureBase.setException(th);
                    }
                    return;
                }
            default:
                {
                    // Writes one row to sessions with mediaId from thirdArg and sessionId from
                    // secondArg; insertOrReplace sets inserted, and an SQLiteException is logged
                    // with inserted left false.
                    OfflineDatabase downloadDB = ((OfflinePlaybackSession) this.firstArg).store;
                    downloadDB.getClass();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("mediaId", (String) this.thirdArg);
                    contentValues.put("sessionId", (String) this.secondArg);
                    try {
                        inserted = downloadDB.insertOrReplace("sessions", contentValues);
                    } catch (SQLiteException e) {
                        Log.getStackTraceString(e);
                    }
                    if (!inserted) {
                        char[] chars = Constants.chars;
                    }
                    return;
                }
        }
    }

    /**
     * Fixes type 14 and stores the scheduler, the transport context and the event in the slots
     * that branch 14 reads.
     */
    public DispatchRunnable(P2.a_2 scheduler, J2.i_2 transportContext, F0.g_2 callback, J2.h_2 transportEvent) {
        this.type = 14;
        this.firstArg = scheduler;
        this.secondArg = transportContext;
        this.thirdArg = transportEvent;
    }

    /**
     * General form: the slots are filled in argument order.
     */
    public DispatchRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    /**
     * The first string goes to thirdArg and the second to secondArg. Java prefers this overload
     * over the Object one whenever both arguments are statically String, so branches 16 and
     * default get their strings in this swapped order.
     */
    public DispatchRunnable(Object obj, String str, String str2, int i) {
        this.type = i;
        this.firstArg = obj;
        this.thirdArg = str;
        this.secondArg = str2;
    }
}
