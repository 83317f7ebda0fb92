/*
 * Gathers many small deferred actions into one Runnable type: kind picks a case in run, which
 * casts target and payload to the types that case expects and performs one step. The steps include
 * advancing a serial executor, passing future results to media session callers, notifying player
 * fragments and video listeners, installing a new playable, deleting offline downloads and
 * swapping a render surface. Instances are created with the three-argument constructor and posted
 * to handlers or executors; the Player constructor always produces kind 3. If kind does not match
 * the runtime types of target and payload, run fails with a ClassCastException.
 */
package app.media.control;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.Surface;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.ralronia.aegis.player.CalvaRixFragment;
import com.ralronia.aegis.player.CalvaRixSupportFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable {
    /**
     * Each value from 0 to 28 has its own case in run; any other value takes the default
     * serial-executor path.
     */
    public final int kind;
    /**
     * What target and payload must be depends entirely on kind, for example a SettableFuture and
     * an ArrayList of futures for kind 1.
     */
    public final Object target;
    public final Object payload;

    public TaskRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * eventOptions is not stored; the result behaves like kind 3 with the player as target, and
     * that case only runs the runnable.
     */
    public TaskRunnable(Player player, EventOptions eventOptions, Runnable runnable) {
        this.kind = 3;
        this.target = player;
        this.payload = runnable;
    }

    @Override
    public final void run() {
        int state = this.kind;
        // Only case 17 reads or sets this flag; there it becomes the period's live state.
        boolean overridePrevious = false;
        // The kind selects which action runs on target with payload.
        switch (state) {
            // The finally block reaches scheduleNext even when the task throws, so the executor is
            // still told to move on before the exception propagates.
            default: {
                Runnable runnable = (Runnable) this.payload;
                tasks.SerialExecutor serialExecutor = (tasks.SerialExecutor) this.target;
                try {
                    runnable.run();
                } finally {
                    serialExecutor.scheduleNext();
                }
                return;
            }
            case 1: {
                com.google.common.util.concurrent.SettableFuture settableResult = (com.google.common.util.concurrent.SettableFuture) this.target;
                ArrayList arrayList = (ArrayList) this.payload;
                // This runs only if the aggregate future was cancelled: each non-null input future
                // is cancelled without interruption, and null slots are skipped.
                if (settableResult.isCancelled()) {
                    for (int i = 0; i < arrayList.size(); ++i) {
                        if (arrayList.get(i) == null) continue;
                        com.google.common.util.concurrent.ListenableFuture resultFuture = (com.google.common.util.concurrent.ListenableFuture) arrayList.get(i);
                        resultFuture.cancel(false);
                    }
                }
                return;
            }
            case 0: {
                Future resultFuture = (com.google.common.util.concurrent.ListenableFuture) this.target;
                compat.PendingResult pendingResult = (compat.CustomActionResult) this.payload;
                try {
                    // get blocks until the future completes; its ProgressListener value supplies
                    // the extras Bundle that is returned to the custom-action caller.
                    ProgressListener sessionInfo = (ProgressListener) resultFuture.get();
                    y0.Assertions.requireNonNull(sessionInfo, "SessionResult must not be null");
                    Bundle bundle = sessionInfo.extras;
                    pendingResult.sendResult(bundle);
                }
                catch (CancellationException | ExecutionException | InterruptedException exception) {
                    y0.Assertions.warn("MLSLegacyStub", "Custom action failed", exception);
                    pendingResult.sendError();
                }
                return;
            }
            // Every outcome reaches the ResultReceiver: a value is used as it is, cancellation
            // becomes new ProgressListener(1), and an execution failure or interruption becomes
            // new ProgressListener(-1). The receiver is then sent that listener's code and extras.
            case 5: {
                Future resultFuture = (com.google.common.util.concurrent.ListenableFuture) this.target;
                ProgressListener progressListener;
                try {
                    progressListener = (ProgressListener) resultFuture.get();
                    y0.Assertions.requireNonNull(progressListener, "SessionResult must not be null");
                }
                catch (CancellationException cancellationException) {
                    y0.Assertions.warn("MediaSessionLegacyStub", "Custom command cancelled", cancellationException);
                    progressListener = new ProgressListener(1);
                }
                catch (ExecutionException | InterruptedException exception) {
                    y0.Assertions.warn("MediaSessionLegacyStub", "Custom command failed", exception);
                    progressListener = new ProgressListener(-1);
                }
                Bundle bundle = progressListener.extras;
                ((ResultReceiver) this.payload).send(progressListener.code, bundle);
                return;
            }
            // Walks the fragment reached through the adapter. Iterating a CopyOnWriteArraySet
            // walks a snapshot, so listeners that are added or removed during the callbacks do not
            // disturb the loop; the set is emptied afterwards.
            case 22: {
                CalvaRixFragment fragment = (CalvaRixFragment) ((app.player2.ListenerAdapter) this.target).target;
                for (app.player2.InitializationListener listener : (CopyOnWriteArraySet<app.player2.InitializationListener>) fragment.u) {
                    listener.onInitializationFailure(fragment, (player.model.ErrorInfo) this.payload);
                }
                fragment.u.clear();
                return;
            }
            case 23: {
                CalvaRixSupportFragment fragment = (CalvaRixSupportFragment) this.target;
                CopyOnWriteArraySet listeners = fragment.q0;
                for (app.player2.InitializationListener listener : (CopyOnWriteArraySet<app.player2.InitializationListener>) listeners) {
                    // The payload is a message string rather than an ErrorInfo; it is wrapped in a
                    // new ErrorInfo with 6110 and -1 for every listener.
                    listener.onInitializationFailure(fragment, new player.model.ErrorInfo((String) this.payload, 6110, -1));
                }
                listeners.clear();
                return;
            }
            // Same as kind 22, but for the support fragment; the payload ErrorInfo is passed on as
            // it is.
            case 24: {
                CalvaRixSupportFragment fragment = (CalvaRixSupportFragment) ((app.player2.ListenerAdapter) this.target).target;
                for (app.player2.InitializationListener listener : (CopyOnWriteArraySet<app.player2.InitializationListener>) fragment.q0) {
                    listener.onInitializationFailure(fragment, (player.model.ErrorInfo) this.payload);
                }
                fragment.q0.clear();
                return;
            }
            // Kinds 25, 26 and 27 each forward one event to the VideoListener held in
            // apiRequest.secondary.
            case 25: {
                app.media.ApiRequest apiRequest = (app.media.ApiRequest) this.target;
                ((video.VideoListener) apiRequest.secondary).onVideoSizeChanged((v0.VideoSize) this.payload);
                return;
            }
            case 26: {
                app.media.ApiRequest apiRequest = (app.media.ApiRequest) this.target;
                int sdkLevel = y0.Util.a;
                ((video.VideoListener) apiRequest.secondary).onVideoCodecError((Exception) this.payload);
                return;
            }
            case 2: {
                // evaluate runs on whichever thread runs this task, and its Boolean completes the
                // payload future.
                Boolean result = ((Player) this.target).evaluate();
                ((com.google.common.util.concurrent.SettableFuture) this.payload).set(result);
                return;
            }
            case 3: {
                ((Runnable) this.payload).run();
                return;
            }
            case 4: {
                Player player = (Player) this.target;
                LegacyStub legacyStub = player.legacyStub;
                // The payload Playable is stored and given a new PlayableListener bound to this
                // player before the legacy controller is told about the change. The compat session
                // is then made active, and the player's info and available commands are recomputed
                // from the new playable.
                Playable playable = (Playable) this.payload;
                player.playable = playable;
                PlayableListener playableListener = new PlayableListener(player, playable);
                playable.addListener(playableListener);
                player.playableListener = playableListener;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    legacyStub.controllerCallback.onPlayerChanged(0, playable);
                }
                catch (RemoteException remoteException) {
                    // A RemoteException is logged rather than rethrown, so the session and player
                    // state are still updated.
                    y0.Assertions.logError("MediaSessionImpl", "Exception in using media1 API", remoteException);
                }
                compat.SessionCompat sessionCompat = legacyStub.sessionCompat;
                sessionCompat.impl.session.setActive(true);
                Iterator iterator = sessionCompat.listeners.iterator();
                if (iterator.hasNext()) {
                    iterator.next().getClass();
                    throw new ClassCastException();
                }
                player.playerInfo = playable.createPlayerInfo();
                player.onAvailableCommandsChanged(playable.getAvailableCommands());
                return;
            }
            case 6: {
                Player player = (Player) this.target;
                EventOptions eventOptions = player.currentController();
                Intent intent = (Intent) this.payload;
                // When there is no current controller, fallback options are built from the
                // intent's component package, or from the fixed service class name if the intent
                // has no component, wrapped in an L1.k0_2 with -1 and -1.
                if (eventOptions == null) {
                    ComponentName componentName = intent.getComponent();
                    String packageName = componentName != null ? componentName.getPackageName()
                            : "androidx.media3.session.MediaSessionService";
                    L1.k0_2 remoteUser = new L1.k0_2(packageName, -1, -1);
                    eventOptions = new EventOptions(remoteUser, 1004001300, 6, false, null, Bundle.EMPTY);
                }
                // A media button intent that is not recognised is only logged; it is not rethrown
                // or passed on.
                if (!player.handleMediaButtonIntent(eventOptions, intent)) {
                    y0.Assertions.warn("MSessionService", "Ignored unrecognized media button intent.");
                }
                return;
            }
            case 7: {
                HashMap pendingFutures = ((EventDispatcher) this.target).pendingFutures;
                DispatchKey eventKey = (EventKey) this.payload;
                // The pending future for the key is removed and released if there was one; the key
                // entry's activeTask is cleared in both cases.
                com.google.common.util.concurrent.ListenableFuture resultFuture = (com.google.common.util.concurrent.ListenableFuture) pendingFutures.remove(eventKey);
                if (resultFuture != null) {
                    SessionUtils.releaseFuture(resultFuture);
                }
                eventKey.entry.activeTask = null;
                return;
            }
            case 8: {
                SessionStub sessionStub = (SessionStub) this.target;
                IBinder binder = ((RemoteCallback) this.payload).asBinder();
                dispatch.ControllerManager controllers = sessionStub.controllers;
                // The controller is found by its callback binder, and an unknown binder is
                // ignored.
                EventOptions eventOptions = controllers.findByBinder(binder);
                if (eventOptions != null) {
                    controllers.removeController(eventOptions);
                }
                return;
            }
            case 9: {
                ((SessionStub) this.target).controllers.releaseController((EventOptions) this.payload);
                return;
            }
            case 10: {
                tasks.Reference reference = ((chunk.PlaylistTask) this.target).reference;
                chunk.PlaylistEntry playlistEntry = (chunk.PlaylistEntry) this.payload;
                ((playlist.PlaylistBundle) ((chunk.PlaylistHost) reference.value).tracker.bundles.get(playlistEntry.uri)).load(true);
                return;
            }
            case 11: {
                playlist.PlaylistBundle playlistBundle = (playlist.PlaylistBundle) this.target;
                // loadPending is cleared before the payload Uri is loaded at once.
                playlistBundle.loadPending = false;
                playlistBundle.loadNow((Uri) this.payload);
                return;
            }
            case 16: {
                // From API 28 (P) the main-looper handler is created with
                // profile.Handlers.createAsync; older versions use a plain Handler.
                Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? profile.Handlers.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is always 1000, so nextInt yields 0 to 999 and the write runs
                // 5000 to 5999 ms after posting; for example, 412 gives 5412 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new profile.ProfileWriteTask((Context) this.payload, 0), nextInt + 5000);
                return;
            }
            case 12: {
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.payload, false);
                return;
            }
            case 13: {
                R0.j preparer = (R0.j) this.target;
                ((offline.PreparationCallback) this.payload).onPrepared(preparer);
                return;
            }
            case 14: {
                offline.PreparationCallback callback = ((R0.j) this.target).callback;
                // The payload IOException goes to the callback stored on the target.
                callback.onError((IOException) this.payload);
                return;
            }
            case 15: {
                List keys = ((offline.OfflineTask) this.target).request.keys;
                // The keys of the offline task's request are applied to the payload job.
                offline.OfflineJob.applyKeys((offline.OfflineJob) this.payload, keys);
                return;
            }
            case 17: {
                source.ProgressivePeriod period = (source.ProgressivePeriod) this.target;
                metadata.StreamHeaders streamHeaders = period.streamHeaders;
                extractor.SeekIndex seekIndex = (extractor.SeekIndex) this.payload;
                // With streamHeaders present, the stored index is replaced by an
                // UnseekableIndex(-9223372036854775807L), but durationUs and seekable below still
                // come from the payload index.
                period.seekIndex = streamHeaders == null ? seekIndex : new extractor.UnseekableIndex(-9223372036854775807L);
                period.durationUs = seekIndex.getDurationUs();
                // The period becomes live only when its length is not known and the duration is
                // -9223372036854775807L. For example, lengthKnown false with that duration gives
                // isLive true and dataType 7, while lengthKnown true gives false and 1.
                if (!period.lengthKnown && seekIndex.getDurationUs() == -9223372036854775807L) {
                    overridePrevious = true;
                }
                period.isLive = overridePrevious;
                int fallbackType = 1;
                period.dataType = overridePrevious ? 7 : fallbackType;
                // A period that is already prepared reports the refreshed info to its listener;
                // otherwise the code tries to finish preparation.
                if (period.prepared) {
                    long durationUs = period.durationUs;
                    boolean seekable = seekIndex.isSeekable();
                    boolean live = period.isLive;
                    period.listener.onSourceInfoRefreshed(durationUs, seekable, live);
                } else {
                    period.maybeFinishPrepare();
                }
                return;
            }
            case 18: {
                // Removes the given media ids from the queue, the offline table and the download store.
                app.download3.DrmManager drmManager = (app.download3.DrmManager) this.target;
                String[] mediaIds = (String[]) this.payload;
                if (mediaIds != null && mediaIds.length != 0) {
                    // The set drops duplicate ids and the null entry, so each database step runs
                    // once per distinct id.
                    HashSet hashSet = new HashSet<>(Arrays.asList(mediaIds));
                    hashSet.remove(null);
                    app.download2.OfflineDatabase offlineDatabase = app.download2.OfflineDatabase.getInstance(drmManager.context);
                    HashSet hashSet2 = new HashSet<>();
                    // If there are no ids left or no database instance, the table updates are
                    // skipped, but the download store cleanup below still runs.
                    if (hashSet.size() != 0 && offlineDatabase != null) {
                        Iterator iterator = hashSet.iterator();
                        while (iterator.hasNext()) {
                            String[] stringArray = new String[1];
                            String string = (String) iterator.next();
                            stringArray[0] = string;
                            try {
                                // Each id is deleted from vdo_queue separately. An exception is
                                // swallowed, because Log.getStackTraceString only builds a string,
                                // so one failing id does not stop the others.
                                offlineDatabase.deleteRows("vdo_queue", "mediaId = ?", stringArray);
                            }
                            catch (SQLiteException | IllegalStateException exception) {
                                Log.getStackTraceString(exception);
                            }
                            try {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("deleted", Integer.valueOf(1));
                                // Only ids whose offline_vdos row update returns true are
                                // collected for the deleted notifications posted below.
                                if (offlineDatabase.updateByMediaId(contentValues, "offline_vdos", string)) {
                                    hashSet2.add(string);
                                }
                            }
                            catch (SQLiteException | IllegalStateException exception) {
                                Log.getStackTraceString(exception);
                            }
                        }
                    }
                    for (String string : (HashSet<String>) hashSet2) {
                        // Each notification is a kind 19 task on listenerHandler, which calls
                        // onDeleted on every DrmManager listener.
                        drmManager.listenerHandler.post(new TaskRunnable(drmManager, string, 19));
                    }
                    app.fetch.ErrorHandler managerTask = new app.fetch.ErrorHandler(drmManager, 25);
                    drmManager.workHandler.post(managerTask);
                    app.download.DownloadTracker downloadStore = drmManager.downloadStore;
                    ConcurrentHashMap downloads = downloadStore.filterByType(null);
                    ArrayList infos = new ArrayList<>();
                    HashSet knownIds = new HashSet<>();
                    for (Map.Entry entry : (Set<Map.Entry>) downloads.entrySet()) {
                        // Every stored download is converted to a DownloadInfo, and its
                        // metadata.title serves as the id matched against mediaIds.
                        app.download3.DownloadInfo downloadInfo = app.download3.DownloadInfo.fromDownloadJson((R0.d_2) entry.getValue());
                        infos.add(downloadInfo);
                        knownIds.add(downloadInfo.metadata.title);
                    }
                    CopyOnWriteArraySet watchers = downloadStore.listeners;
                    if (watchers != null) {
                        for (app.download3.DownloadWatcher watcher : (CopyOnWriteArraySet<app.download3.DownloadWatcher>) watchers) {
                            // Every watcher's notifiedIds gets all known titles, including those
                            // that will not be removed.
                            watcher.notifiedIds.addAll(knownIds);
                        }
                    }
                    for (app.download3.DownloadInfo downloadInfo : (ArrayList<app.download3.DownloadInfo>) infos) {
                        // This loops over the raw mediaIds array, not the set: a null id never
                        // matches, and a repeated id calls removeDownload again for the same
                        // title.
                        for (String string : mediaIds) {
                            if (downloadInfo.metadata.title.equals(string)) {
                                try {
                                    downloadStore.removeDownload(string);
                                }
                                catch (IOException iOException) {
                                    // A failed removal is swallowed, and matching continues with
                                    // the remaining ids.
                                    Log.getStackTraceString(iOException);
                                }
                            }
                        }
                    }
                } else {
                    // A null or empty array only logs a warning.
                    Log.w("VdoDownloadManager", "no args provided to remove");
                }
                return;
            }
            case 19: {
                // Each filter registered on the DrmManager is told the deleted media id.
                for (app.download3.DownloadFilter filter : (CopyOnWriteArraySet<app.download3.DownloadFilter>) ((app.download3.DrmManager) this.target).listeners) {
                    filter.onDeleted((String) this.payload);
                }
                return;
            }
            case 20: {
                ((app.download3.ListResultListener) this.target).onResult((ArrayList) this.payload);
                return;
            }
            case 21: {
                CalvaRixFragment fragment = (CalvaRixFragment) ((app.player2.ListenerAdapter) this.target).target;
                // When fragment.s reports isReleased, no listener is notified; the CHARS read has
                // no effect.
                if (fragment.s.isReleased()) {
                    char[] chars = common.Constants.CHARS;
                } else {
                    for (app.player2.InitializationListener listener : (CopyOnWriteArraySet<app.player2.InitializationListener>) fragment.u) {
                        // Success is reported to every listener with the payload controller and
                        // false.
                        listener.onInitializationSuccess(fragment, (app.player2.VdoPlaybackController) this.payload, false);
                    }
                }
                return;
            }
            case 27: {
                app.media.ApiRequest apiRequest = (app.media.ApiRequest) this.target;
                ((video.VideoListener) apiRequest.secondary).onVideoDecoderReleased((String) this.payload);
                return;
            }
            case 28: {
                spherical.SphericalSurface sphericalView = (spherical.SphericalSurface) this.target;
                SurfaceTexture previousTexture = sphericalView.surfaceTexture;
                Surface previousSurface = sphericalView.surface;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                // A new Surface is created from the payload texture and stored before any player
                // uses it.
                Surface newSurface = new Surface(surfaceTexture);
                sphericalView.surfaceTexture = surfaceTexture;
                sphericalView.surface = newSurface;
                Iterator iterator = sphericalView.listeners.iterator();
                while (true) {
                    Object next;
                    if (!iterator.hasNext()) break;
                    next = iterator.next();
                    ((exo.ComponentListener) next).player.setVideoSurface(newSurface);
                }
                // Both previous objects may be null on the first swap, in which case there is
                // nothing to release.
                if (previousTexture != null) {
                    previousTexture.release();
                }
                if (previousSurface != null) {
                    previousSurface.release();
                }
                return;
            }
        }
    }
}
