/*
 * Runs one of many small deferred actions, chosen by the integer type fixed at construction,
 * against a single target object that each case casts to the class it expects. Instances are
 * handed to handlers, executors or future listeners, which later call run on their own thread.
 * Most cases forward to one method of the target. The longer cases recreate an activity, drive a
 * ConstraintTrackingWorker's delegate, count down a pending counter, request an integrity check or
 * release deleted offline media. Case 2 registers a type-3 instance as a listener, so the job it
 * starts is cancelled later through this same class, and a type whose target has the wrong class
 * fails with ClassCastException when run.
 */
package app.fetch;

import app.analytics.Analytics;
import common.Constants;
import common.EventListener;
import app.compat.ActivityRecreateHelper;
import app.compat.RecreateCallbacks;
import app.connection.ConnectionManager;
import app.connection.ConnectionState;
import app.connection.ConnectionTask;
import app.constraints.ConstraintTrackingTags;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import app.download2.DispatchAdapter;
import app.download2.OfflineDatabase;
import app.download3.DrmManager;
import app.events.EventAction;
import sessions.SessionConfig;
import sessions.SessionEvent;
import app.executors.CaseExecutor;
import app.futures.CancelledMarker;
import app.futures.ResultFuture;
import control.ControlHost;
import app.loader.LoadTask;
import app.loader.LoaderRunner;
import app.loader.TaskLoader;
import app.media.control.PlaybackInfo;
import app.media.control.ServiceBinding;
import K1.ServiceRequest;
import K1.SessionController;
import app.media.control.SyncPoint;
import app.monitor.MonitorState;
import app.monitor.StallMonitor;
import app.observe.ConstraintObserver;
import app.player2.InitializationListener;
import app.player2.ListenerAdapter;
import app.playback.AbstractCalvaRix;
import app.playback.LoadSpecPreparer;
import app.services.SystemServiceApi23;
import app.services.SystemServiceNames;
import app.sessions.PendingRegistration;
import app.sessions.PendingTask;
import app.sessions.RegistrationCallback;
import app.store.ConstraintTrackers;
import app.media.EventLogger;
import app.store.WorkSpecRecord;
import app.store.WorkSpecStore;
import app.sync.PendingCounter;
import app.tasks.IndexedRunnable;
import app.tracking.ConstraintsTracker;
import app.core.ServiceBundle;
import androidx.work.ListenableWorker;
import app.work.FailureResult;
import app.work.RetryResult;
import logging.Logger;
import app.work.WorkerFactoryHelper;
import app.workmanager.WorkManagerImpl;

import integrity.helper.IntegrityRequestTask;
import integrity.helper.MessageForwarder;
import integrity.helper.PlayIntegrityHelper;
import integrity.helper.TrackInfo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.ralronia.aegis.player.CalvaRixFragment;
import com.ralronia.aegis.player.CalvaRixSupportFragment;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The only state is the two final fields, so an instance can be posted or run more than once, and
 * each run casts target again.
 */
public final class ErrorHandler implements Runnable {
    /**
     * Selects the branch in run: types 0 through 28 have their own cases, and every other value,
     * negative or above 28, falls into the default branch.
     */
    public final int type;
    /**
     * Its runtime class must match the cast made by the case that type selects; nothing is checked
     * at construction.
     */
    public final Object target;

    public ErrorHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Used by type 4. Unless the preparer's withAnnotations flag is set, it records DRM properties
     * from the shared EventListener and device info from the application context into the
     * preparer's session. Any Exception raised inside, including a failed cast of target, is
     * caught, so this never throws.
     */
    private final void initializeSession() {
        LoadSpecPreparer preparer = (LoadSpecPreparer) this.target;
        try {
            if (!preparer.withAnnotations) {
                // Double-checked lazy creation: the outer test avoids locking once the instance
                // exists, and the inner test under the class lock stops two threads that both saw
                // null from each creating one.
                if (EventListener.cachedInstance == null) {
                    synchronized (EventListener.class) {
                        if (EventListener.cachedInstance == null) {
                            EventListener.cachedInstance = new EventListener();
                        }
                    }
                }
                EventListener instance = EventListener.cachedInstance;
                Analytics.recordDrmProperties(preparer.session, instance.getDrmInfo());
                Analytics.recordDeviceInfo(preparer.session, Constants.getDeviceInfo(preparer.appContext));
            }
        } catch (Exception e) {
            // getStackTraceString only builds a string, and the result is discarded, so the
            // failure leaves no trace.
            Log.getStackTraceString(e);
        }
    }

    /**
     * Used by type 14; it changes no state and only makes this run happen after any section
     * already synchronized on syncPoint.lock.
     */
    private final void waitForLock() {
        SyncPoint syncPoint = (SyncPoint) this.target;
        // Entering the monitor only waits until the current holder releases it.
        synchronized (syncPoint.lock) {
        }
    }

    /**
     * Used by type 20. While finished is false it lowers pendingCount by one. Reaching exactly 0
     * calls complete, going below 0 calls fail with an IllegalStateException, and any result above
     * 0 does nothing more. For example, 1 becomes 0 and completes, while an unfinished counter
     * already at 0 becomes -1 and fails.
     */
    private final void decrementCounter() {
        PendingCounter counter = (PendingCounter) this.target;
        Object object = counter.lock;
        // Holding counter.lock makes the decrement and the zero check one step, so two concurrent
        // runs starting from 2 end at 0 and complete once rather than both reading 1.
        synchronized (object) {
            
            // When finished is already true the count is left as it is, so late decrements neither
            // complete nor fail the counter again.
            if (!counter.finished) {
                long l = counter.pendingCount - 1L;
                counter.pendingCount = l;
                boolean z = l <= 0;
                if (z) {
                    // This re-reads the field just written; because the lock is still held, it
                    // equals l.
                    long l_1 = counter.pendingCount;
                    z = l_1 == 0;
                    if (z) {
                        counter.complete();
                    } else {
                        z = l_1 < 0;
                        if (z) {
                            IllegalStateException illegalStateException = new IllegalStateException();
                            counter.fail(illegalStateException);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        // Stays null and supplies the null arguments of case 1's reflective call.
        Object object = null;
        switch (this.type) {
            // Type 0 runs fetch on the calling thread. A RuntimeException is not rethrown but
            // reported by posting a DispatchRunnable2 that carries the fetcher, -1, null and the
            // exception to the fetcher's callbackHandler, so the failure is delivered on that
            // handler's thread.
            case 0 -> {
                MetaFetcher metaFetcher = (MetaFetcher) this.target;
                try {
                    metaFetcher.fetch();
                } catch (RuntimeException runtimeException) {
                    Log.getStackTraceString(runtimeException);
                    DispatchRunnable2 dispatchRunnable2 = new DispatchRunnable2(metaFetcher, -1, null, runtimeException, 0);
                    Handler handler = metaFetcher.callbackHandler;
                    handler.post(dispatchRunnable2);
                }
            }
            // Type 1 recreates the activity unless it is already finishing. On API 28 and up it
            // calls recreate directly. Below that it tries a reflective relaunch built from
            // ActivityRecreateHelper's cached fields and methods, and falls back to recreate
            // whenever a needed piece is null or anything throws.
            case 1 -> {
                Activity activity = (Activity) this.target;
                boolean bl = activity.isFinishing();
                if (!bl) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        activity.recreate();
                    } else {
                        int n = 0;
                        // n is 1 only on API 26 and 27, the levels that need the cached
                        // relaunchMethod.
                        n = sdkInt == 26 || sdkInt == 27 ? 1 : 0;
                        Method method = ActivityRecreateHelper.relaunchMethod;
                        // Falls back to recreate when relaunchMethod is missing on 26 or 27, or
                        // when neither performStop method was found on any level below 28.
                        if ((n != 0 && method == null)
                                || (ActivityRecreateHelper.performStopLegacyMethod == null && ActivityRecreateHelper.performStopMethod == null)) {
                            activity.recreate();
                        } else {
                            try {
                                // Reads the activity's token through the cached field; a null
                                // token, or a null main-thread object on the next read, sends the
                                // activity to plain recreate.
                                Object object2 = ActivityRecreateHelper.tokenField.get(activity);
                                if (object2 == null) {
                                    activity.recreate();
                                } else {
                                    Object object3 = ActivityRecreateHelper.mainThreadField.get(activity);
                                    if (object3 == null) {
                                        activity.recreate();
                                    } else {
                                        // RecreateCallbacks is registered on the application
                                        // before any relaunch so it observes this activity's
                                        // lifecycle. A runnable built from the callbacks and the
                                        // token with index 7 is then posted to the helper's main
                                        // handler.
                                        Application application = activity.getApplication();
                                        RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = ActivityRecreateHelper.mainHandler;
                                        IndexedRunnable postCallbacks = new IndexedRunnable(callbacks, object2, 7);
                                        handler.post(postCallbacks);
                                        try {
                                            // On API 26 and 27, relaunchMethod is invoked on the
                                            // main-thread object with nine arguments: the token
                                            // first, null in positions 1, 2, 5 and 6, integer 0 in
                                            // position 3, and false in positions 4, 7 and 8. Other
                                            // levels below 28 call recreate here instead.
                                            int n2 = sdkInt == 26 || sdkInt == 27 ? 1 : 0;
                                            if (n2 != 0) {
                                                Integer n3 = 0;
                                                Boolean BOOLEAN = false;
                                                Object[] objectArray = new Object[9];
                                                objectArray[0] = object2;
                                                objectArray[1] = object;
                                                objectArray[2] = object;
                                                objectArray[3] = n3;
                                                objectArray[4] = BOOLEAN;
                                                objectArray[5] = object;
                                                objectArray[6] = object;
                                                objectArray[7] = BOOLEAN;
                                                objectArray[8] = BOOLEAN;
                                                method.invoke(object3, objectArray);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // The finally block posts the unregister runnable with
                                            // index 8 to the same handler whether or not invoke
                                            // threw, so it is queued after the index-7 runnable
                                            // posted above.
                                            IndexedRunnable unregister = new IndexedRunnable(application, callbacks, 8);
                                            handler.post(unregister);
                                        }
                                    }
                                }
                            } catch (Throwable throwable) {
                                // Any Throwable from the reflective reads or from invoke ends in a
                                // plain recreate; if the callbacks were registered, their removal
                                // was already posted by the finally block.
                                activity.recreate();
                            }
                        }
                    }
                }
            }
            // Type 2 drives a ConstraintTrackingWorker and does nothing if z already holds a
            // CancelledMarker. z is set to FailureResult when the delegate class name argument is
            // null or empty, when WorkerFactoryHelper returns no worker, or when no work spec
            // exists for the id in t.a. Otherwise it starts observing constraints, then either
            // starts the delegate or sets RetryResult, depending on whether the constraints are
            // met right now.
            case 2 -> {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                boolean bl = constraintTrackingWorker.z.value instanceof CancelledMarker;
                if (!bl) {
                    String string5 = constraintTrackingWorker.t.b.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    Logger logger = Logger.get();
                    // An empty class name is treated the same as a missing one.
                    boolean bl2 = string5 != null && string5.length() != 0;
                    if (!bl2) {
                        String string6 = ConstraintTrackingTags.TAG;
                        logger.error(string6, "No worker to delegate to.");
                        constraintTrackingWorker.z.set(new FailureResult());
                    } else {
                        Context context = constraintTrackingWorker.s;
                        WorkerParameters workerParameters = constraintTrackingWorker.w;
                        String string8 = string5;
                        // The created worker is stored in A, which the start step below reads
                        // back.
                        if ((constraintTrackingWorker.A = WorkerFactoryHelper.createWorker(context, string5, workerParameters)) == null) {
                            String string9 = ConstraintTrackingTags.TAG;
                            logger.debug(string9, "No worker to delegate to.");
                            constraintTrackingWorker.z.set(new FailureResult());
                        } else {
                            Context context2 = constraintTrackingWorker.s;
                            WorkManagerImpl workManagerImpl = WorkManagerImpl.getInstance(context2);
                            WorkSpecStore workSpecStore = workManagerImpl.workDatabase.workSpecDao();
                            String string10 = constraintTrackingWorker.t.a.toString();
                            WorkSpecRecord workSpec = workSpecStore.getWorkSpec(string10);
                            if (workSpec == null) {
                                constraintTrackingWorker.z.set(new FailureResult());
                            } else {
                                ConstraintTrackers trackers = workManagerImpl.trackers;
                                ConstraintsTracker tracker = new ConstraintsTracker(trackers);
                                CoroutineDispatcher dispatcher = (CoroutineDispatcher) workManagerImpl.workTaskExecutor.taskCoroutineDispatcher;
                                // The observe job runs on the work task executor's coroutine
                                // dispatcher. A type-3 ErrorHandler registered on z through
                                // CaseExecutor(1) cancels that job once z's listeners fire,
                                // whatever the result.
                                Job job = ConstraintObserver.observe(tracker, workSpec, dispatcher, constraintTrackingWorker);
                                constraintTrackingWorker.z.addListener(new ErrorHandler(job, 3), new CaseExecutor(1));
                                // This snapshot decides the outcome now; the observer started
                                // above keeps watching after this run ends.
                                boolean bl3 = tracker.constraintsMet(workSpec);
                                if (bl3) {
                                String string11 = ConstraintTrackingTags.TAG;
                                String string12 = "Constraints met for delegate ".concat(string8);
                                logger.debug(string11, string12);
                                try {
                                    ListenableWorker delegate = constraintTrackingWorker.A;
                                    // The delegate's startWork result gets a DispatchRunnable with
                                    // index 7 as listener, run on the executor in t.c.
                                    ResultFuture startWork = delegate.startWork();
                                    DispatchRunnable dispatchRunnable = new DispatchRunnable(constraintTrackingWorker, startWork, 7);
                                    startWork.addListener(dispatchRunnable, constraintTrackingWorker.t.c);
                                } catch (Throwable throwable) {
                                    String string13 = ConstraintTrackingTags.TAG;
                                    String message = StringHelpers.concat3("Delegated worker ", string8, " threw exception in startWork.");
                                    if (logger.level <= 3) {
                                        Log.d(string13, message, throwable);
                                    }
                                    synchronized (constraintTrackingWorker.x) {
                                        boolean bl4 = constraintTrackingWorker.y;
                                        if (bl4) {
                                            logger.debug(string13, "Constraints were unmet, Retrying.");
                                            constraintTrackingWorker.z.set(new RetryResult());
                                        } else {
                                            constraintTrackingWorker.z.set(new FailureResult());
                                        }
                                    }
                                }
                                } else {
                                    String string14 = ConstraintTrackingTags.TAG;
                                    string8 = "Constraints not met for delegate " + string8 + ". Requesting retry.";
                                    logger.debug(string14, string8);
                                    constraintTrackingWorker.z.set(new RetryResult());
                                }
                            }
                        }
                    }
                }
            }
            // Type 3 is the listener that case 2 registers; it cancels the given Job with a null
            // cause.
            case 3 -> {
                Job job = (Job) this.target;
                job.cancel(null);
            }
            // These types share a nested switch in which each inner case handles exactly one of
            // them, so a type listed here has no other handling.
            case 4, 5, 6, 7, 8, 10, 12, 13, 14, 15, 16, 17, 18, 19, 20 -> {
                switch (this.type) {
                    case 20 -> this.decrementCounter();
                    case 19 -> {
                        ConnectionTask connectionTask = (ConnectionTask) this.target;
                        connectionTask.execute();
                    }
                    case 18 -> {
                        ConnectionState connectionState = (ConnectionState) this.target;
                        connectionState.selectedIndex = -1;
                    }
                    case 17 -> {
                        ConnectionManager connectionManager = (ConnectionManager) this.target;
                        connectionManager.reconnect();
                    }
                    case 16 -> {
                        ControlHost controlHost = (ControlHost) this.target;
                        controlHost.refresh();
                    }
                    case 15 -> {
                        PlaybackInfo playbackInfo = (PlaybackInfo) this.target;
                        playbackInfo.notifyChanged();
                    }
                    case 14 -> this.waitForLock();
                    case 13 -> {
                        ServiceRequest serviceRequest = (ServiceRequest) this.target;
                        // Type 13 unbinds only while a binding is held and then nulls connection,
                        // so a repeated run does not unbind twice. The request queue is cleared in
                        // either case.
                        ServiceBinding binding = serviceRequest.connection;
                        if (binding != null) {
                            Context context = serviceRequest.context;
                            context.unbindService(binding);
                            serviceRequest.connection = null;
                        }
                        serviceRequest.queue.items.clear();
                    }
                    case 12 -> {
                        SessionController sessionController = (SessionController) this.target;
                        sessionController.runPending();
                    }
                    case 10 -> {
                        PendingRegistration registration = (PendingRegistration) this.target;
                        // Type 10 acts only while released is false. The callback, if set,
                        // receives the payload, the registration leaves its owner's set, and the
                        // flag makes any later run a no-op.
                        boolean bl = registration.released;
                        if (!bl) {
                            RegistrationCallback callback = registration.callback;
                            if (callback != null) {
                                callback.onReleased(registration.payload);
                            }
                            registration.owner.registrations.remove(registration);
                            registration.released = true;
                        }
                    }
                    case 8 -> {
                        // Type 8 reads config.value as text. When it is non-empty it is parsed as
                        // a long, and a non-numeric value makes parseLong throw
                        // NumberFormatException out of run. An IntegrityRequestTask with
                        // forwarders 2 and 3 is then posted. A null or empty value instead sends
                        // message 5 to the callback handler.
                        PlayIntegrityHelper integrityHelper = (PlayIntegrityHelper) this.target;
                        EventLogger eventLogger = integrityHelper.config;
                        String string16 = (String)eventLogger.value;
                        Handler callbackHandler = integrityHelper.handler;
                        if (string16 != null && !string16.isEmpty()) {
                            long l = Long.parseLong((String)eventLogger.value);
                            Context context = (Context)eventLogger.context;
                            TrackInfo helper = TrackInfo.getInstance(context);
                            Looper looper = callbackHandler.getLooper();
                            MessageForwarder forwarder = new MessageForwarder(integrityHelper, 2);
                            MessageForwarder forwarder2 = new MessageForwarder(integrityHelper, 3);
                            // The new Handler shares callbackHandler's looper, so the request task
                            // runs on the same thread that handles the callback messages.
                            Handler handler = new Handler(looper);
                            IntegrityRequestTask requestTask = new IntegrityRequestTask(helper, l, looper, forwarder, forwarder2);
                            handler.post(requestTask);
                        } else {
                            callbackHandler.obtainMessage(5).sendToTarget();
                        }
                    }
                    case 7 -> {
                        StallMonitor monitor = (StallMonitor) this.target;
                        long l = monitor.idleTimeMs;
                        // Type 7 treats 300000 ms, that is 300 seconds, as the limit. At or above
                        // it, the holder's MonitorState is marked timedOut and the idle time
                        // resets to 0, while 299999 leaves both unchanged.
                        boolean bl = l >= 300000L;
                        if (bl) {
                            ((MonitorState) monitor.holder.value).timedOut = true;
                            monitor.idleTimeMs = 0L;
                        }
                    }
                    case 6 -> {
                        SessionConfig sessionConfig = (SessionConfig) this.target;
                        // The event is sent with code 1028 and an EventAction of kind 3 wrapping
                        // it, and listeners are cleared only after sendEvent returns.
                        SessionEvent sessionEvent = sessionConfig.createEvent();
                        sessionConfig.sendEvent(sessionEvent, 1028, new EventAction(3, sessionEvent));
                        sessionConfig.listeners.clear();
                    }
                    case 5 -> {
                        AbstractCalvaRix player = (AbstractCalvaRix) this.target;
                        player.stop();
                    }
                    case 4 -> this.initializeSession();
                }
            }
            case 23 -> {
                // Type 23 hands the finished task back to the loader that owns it.
                LoadTask loadTask = (LoadTask) this.target;
                TaskLoader loader = loadTask.loader;
                loader.onTaskDone(loadTask);
            }
            case 24 -> {
                LoaderRunner loaderRunner = (LoaderRunner) this.target;
                loaderRunner.start();
            }
            case 9 -> {
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                carouselLayoutManager.n0();
            }
            case 11 -> {
                PendingTask pendingTask = (PendingTask) this.target;
                // Type 11 finishes the pending task with a null argument.
                pendingTask.finish(null);
            }
            // Shows the soft keyboard for the view.
            // Below API 23 the service name comes from the static NAMES map.
            case 21 -> {
                View view = (View) this.target;
                // The context is taken from the view itself, so the keyboard request goes to that
                // view's window context.
                Context context = view.getContext();
                int n = Build.VERSION.SDK_INT;
                Object service;
                if (n >= Build.VERSION_CODES.M) {
                    service = SystemServiceApi23.getService(context, InputMethodManager.class);
                } else {
                    String serviceName;
                    if (n >= Build.VERSION_CODES.M) {
                        serviceName = SystemServiceApi23.getServiceName(context, InputMethodManager.class);
                    } else {
                        serviceName = (String) SystemServiceNames.NAMES.get(InputMethodManager.class);
                    }
                    if (serviceName != null) {
                        service = context.getSystemService(serviceName);
                    } else {
                        service = object;
                    }
                }
                ((InputMethodManager)service).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
            case 22 -> {
                ServiceBundle serviceBundle = (ServiceBundle) this.target;
                // Type 22 wraps the bundle in a DispatchAdapter with index 25 and passes it to the
                // scheduler's j.
                DispatchAdapter dispatchAdapter = new DispatchAdapter(serviceBundle, 25);
                serviceBundle.scheduler.j(dispatchAdapter);
            }
            case 25 -> {
                DrmManager drmManager = (DrmManager) this.target;
                // Type 25 releases every media id the offline database reports as deleted. A
                // SQLiteException or IllegalStateException stops the loop where it occurs, leaves
                // earlier releases in place, and is only turned into a discarded stack-trace
                // string.
                OfflineDatabase offlineDatabase = OfflineDatabase.getInstance(drmManager.context);
                try {
                    HashSet set = offlineDatabase.getDeletedMediaIds();
                    for (String mediaId : (HashSet<String>) set) {
                        drmManager.releaseMedia(offlineDatabase, mediaId);
                    }
                } catch (SQLiteException sQLiteException) {
                    Log.getStackTraceString(sQLiteException);
                } catch (IllegalStateException illegalStateException) {
                    Log.getStackTraceString(illegalStateException);
                }
            }
            case 26 -> {
                CalvaRixFragment fragment = (CalvaRixFragment) this.target;
                boolean bl = fragment.x;
                if (!bl) {
                    char[] cArr = Constants.TAG_CHARS;
                }
            }
            case 27 -> {
                // Type 27 expects the adapter's target to be a CalvaRixFragment. Every listener in
                // u gets onTeardown, and then the set is cleared. Iterating a CopyOnWriteArraySet
                // walks a snapshot, so a listener added during teardown is not called but is still
                // removed by clear.
                ListenerAdapter listenerAdapter = (ListenerAdapter) this.target;
                CalvaRixFragment fragment = (CalvaRixFragment) listenerAdapter.target;
                for (InitializationListener listener : (CopyOnWriteArraySet<InitializationListener>) fragment.u) {
                    listener.onTeardown();
                }
                fragment.u.clear();
            }
            case 28 -> {
                CalvaRixSupportFragment fragment = (CalvaRixSupportFragment) this.target;
                // Type 28 calls V only while u0 is false.
                boolean bl = fragment.u0;
                if (!bl) {
                    fragment.V();
                }
            }
            // Handles every type not listed above, including values above 28. The target must be a
            // ListenerAdapter owned by a CalvaRixSupportFragment.
            default -> {
                // Mirrors type 27, but for the q0 set of a CalvaRixSupportFragment.
                ListenerAdapter listenerAdapter = (ListenerAdapter) this.target;
                CalvaRixSupportFragment fragment = (CalvaRixSupportFragment) listenerAdapter.target;
                for (InitializationListener listener : (CopyOnWriteArraySet<InitializationListener>) fragment.q0) {
                    listener.onTeardown();
                }
                fragment.q0.clear();
            }
        }
    }
}
