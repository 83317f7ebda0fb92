/*
 * Runnable that merges many unrelated tasks: kind selects a branch in run, and target is cast to
 * the type that branch needs, so each kind must be paired with a matching target. Most branches
 * are single calls on the target. Longer ones settle a side sheet's state, count down and fire a
 * completion, build emoji font metadata for a callback, dispatch process lifecycle events and
 * prepare an offline session request. The default branch reuses a stored session id when one
 * exists. Otherwise it sends a beacon and passes a CallbackDispatcher of kind 15, a kind that
 * onFileDownloaded routes to its OfflinePlaybackSession branch.
 */
package app.player2;

import exo.ComponentListener;
import E0.s0_2;

import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteException;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;

import androidx.work.CoroutineWorker;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.ralronia.aegis.ui.view.CalvaRixControlView;

import java.io.IOException;
import java.net.URL;
import java.nio.MappedByteBuffer;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import fragment.FragmentManager;
import m0.T_2;
import fragment.HostActivity;

import org.json.JSONException;
import org.json.JSONObject;

import r2.z_2;

public final class TaskRunnable implements Runnable {
    // selects which of the merged tasks this instance runs
    public final int kind;
    /**
     * Object that run casts to the type its kind expects; it is not checked until run.
     */
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Both are only used by the default branch; index starts its track loop at 0.
        String sessionId = null;
        int index = 0;
        switch (this.kind) {
            case 0:
                ((CalvaRixView) this.target).notifyPlayerReady(false);
                return;
            case 1:
                {
                    app.bottomsheet.StateUpdater tracker = (app.bottomsheet.StateUpdater) this.target;
                    // pending is cleared first. When the drag helper exists and f returns true,
                    // the pending state goes back through the tracker's setState. Otherwise it is
                    // applied directly, but only while behavior.state is 2.
                    tracker.pending = false;
                    SideSheetBehavior behavior = (SideSheetBehavior) tracker.owner;
                    Z.d_2 dragHelper = behavior.viewDragHelper;
                    if (dragHelper != null && dragHelper.f()) {
                        tracker.setState(tracker.pendingState);
                    } else if (behavior.state == 2) {
                        behavior.setStateInternal(tracker.pendingState);
                    }
                    return;
                }
            case 2:
                {
                    Z0.e_2 counter = (Z0.e_2) this.target;
                    // Decrements k. Reaching exactly 0 calls c.a, and going below 0 throws
                    // IllegalStateException carrying the count. For example, k = 1 becomes 0 and
                    // fires c.a; one more run makes it -1 and throws.
                    int remaining = counter.k - 1;
                    counter.k = remaining;
                    if (remaining <= 0) {
                        if (remaining < 0) {
                            throw new IllegalStateException(String.valueOf(counter.k));
                        }
                        counter.c.a();
                    }
                    return;
                }
            case 3:
                {
                    app.player3.CalvaRixUiFragment fragment = (app.player3.CalvaRixUiFragment) this.target;
                    // Nothing happens when k() returns null. In landscape the control shows
                    // fullscreen. In portrait a pending request is consumed once, and isFullscreen
                    // is applied to both the control view and the fragment.
                    if (fragment.k() != null) {
                        if (fragment.p().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            fragment.controlView.setFullscreenState(true);
                        } else if (fragment.getPendingFullscreen()) {
                            fragment.setPendingFullscreen(false);
                            if (fragment.isFullscreen) {
                                fragment.controlView.setFullscreenState(true);
                                fragment.setFullscreen(true);
                            } else {
                                fragment.controlView.setFullscreenState(false);
                                fragment.setFullscreen(false);
                            }
                        }
                    }
                    return;
                }
            case 4:
                {
                    spherical.SphericalSurface sphericalView = (spherical.SphericalSurface) this.target;
                    // The surface is detached from every listener's player before it is released,
                    // so no player keeps a released surface. Texture and surface are then released
                    // and both fields cleared, so a second run finds nothing to release.
                    Surface surface = sphericalView.surface;
                    if (surface != null) {
                        for (ComponentListener listener : (CopyOnWriteArrayList<ComponentListener>) sphericalView.listeners) {
                            listener.player.setVideoSurface(null);
                        }
                    }
                    SurfaceTexture surfaceTexture = sphericalView.surfaceTexture;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    sphericalView.surfaceTexture = null;
                    sphericalView.surface = null;
                    return;
                }
            case 5:
                ((app.input.ClearTextAction) this.target).t(true);
                return;
            case 6:
                {
                    app.input.DropdownAction delegate = (app.input.DropdownAction) this.target;
                    // Passes the current popup visibility to t and records it in m.
                    boolean popupShowing = delegate.h.isPopupShowing();
                    delegate.t(popupShowing);
                    delegate.m = popupShowing;
                    return;
                }
            case 7:
                ((TextInputLayout) this.target).v.requestLayout();
                return;
            case 8:
                ((CalvaRixControlView) this.target).refreshControls();
                return;
            case 9:
                {
                    androidx.lifecycle.ProcessLifecycleOwner owner = (androidx.lifecycle.ProcessLifecycleOwner) this.target;
                    // ON_PAUSE is dispatched only when resumedCounter is 0. ON_STOP needs
                    // startedCounter to be 0 and pauseSent to be true, so a stop is only sent
                    // after a pause has been sent.
                    int resumedCounter = owner.resumedCounter;
                    androidx.lifecycle.LifecycleRegistry registry = owner.registry;
                    if (resumedCounter == 0) {
                        owner.pauseSent = true;
                        registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                    }
                    if (owner.startedCounter == 0 && owner.pauseSent) {
                        registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                        owner.stopSent = true;
                    }
                    return;
                }
            case 10:
                ((com.google.android.material.timepicker.e_2) this.target).m();
                return;
            case 11:
                ((HostActivity) this.target).invalidateOptionsMenu();
                return;
            case 12:
                {
                    d.l_2 reporter = (d.l_2) this.target;
                    Runnable pending = reporter.t;
                    // The pending runnable runs at most once; it is cleared after running, so a
                    // second run finds null.
                    if (pending != null) {
                        pending.run();
                        reporter.t = null;
                    }
                    return;
                }
            case 13:
                d.n_2.a((d.n_2) this.target);
                return;
            case 14:
                {
                    h0.p_2 loader = (h0.p_2) this.target;
                    // Returns early when no callback is registered, checked under the lock on
                    // loader.d.
                    synchronized (loader.d) {
                        if (loader.h == null) {
                            return;
                        }
                    }
                    try {
                        M.h_2 fontInfo = loader.d();
                        int resultCode = fontInfo.e;
                        if (resultCode == 2) {
                            synchronized (loader.d) {}
                        }
                        // Any result code other than 0 becomes a RuntimeException, which the outer
                        // catch reports to the callback's L.
                        if (resultCode != 0) {
                            throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                        }
                        A2.i_2 metadataRepo;
                        try {
                            int traceState = L.i_2.a;
                            // Each beginSection has one matching endSection on every path. The
                            // inner catch or the normal path ends the inner section, and the outer
                            // catch or the line after the outer try ends the outer one. A failure
                            // before the inner section only ends the outer one.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            X3.e_2 helper = loader.c;
                            Context context = loader.a;
                            M.h_2[] fonts = {fontInfo};
                            Typeface typeface = H.g_2.a.w(context, fonts, 0);
                            MappedByteBuffer buffer = A2.f_2.O(loader.a, fontInfo.a);
                            // The repository needs both the typeface and the mapped font file; if
                            // either is missing, the load fails with "Unable to open file."
                            if (buffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                metadataRepo = new A2.i_2(typeface, z_2.X(buffer));
                            } catch (Throwable e) {
                                int innerTraceState = L.i_2.a;
                                Trace.endSection();
                                throw e;
                            }
                            Trace.endSection();
                        } catch (Throwable e) {
                            int traceState = L.i_2.a;
                            Trace.endSection();
                            throw e;
                        }
                        Trace.endSection();
                        // The callback is read again under the lock, so one cleared during loading
                        // is not called. M receives the repository, and b runs afterwards.
                        synchronized (loader.d) {
                            o3.a_2 callback = loader.h;
                            if (callback != null) {
                                callback.M(metadataRepo);
                            }
                        }
                        loader.b();
                    } catch (Throwable e) {
                        synchronized (loader.d) {
                            o3.a_2 callback = loader.h;
                            if (callback != null) {
                                callback.L(e);
                            }
                        }
                        loader.b();
                    }
                    return;
                }
            case 15:
                ((io.flutter.plugin.platform.r_2) this.target).i(false);
                return;
            case 16:
                ((k5.b_2) this.target).b.jni.prefetchDefaultFontManager();
                return;
            case 17:
                {
                    fragment.ActivityFragment fragment = (fragment.ActivityFragment) this.target;
                    // The saved bundle is handed to childManager.w.e and then dropped, so a later
                    // run passes null.
                    T_2 childManager = fragment.i0;
                    Bundle savedState = fragment.v;
                    childManager.w.e(savedState);
                    fragment.v = null;
                    return;
                }
            case 18:
                {
                    Iterator iterator = ((FragmentManager) this.target).m.iterator();
                    if (iterator.hasNext()) {
                        iterator.next().getClass();
                        throw new ClassCastException();
                    }
                    return;
                }
            case 19:
                {
                    CoroutineWorker worker = (CoroutineWorker) this.target;
                    // The coroutine job is cancelled only when the worker's future was cancelled;
                    // a null cause makes the job use a default CancellationException.
                    if (worker.future.isCancelled()) {
                        worker.job.cancel((java.util.concurrent.CancellationException) null);
                    }
                    return;
                }
            case 20:
                {
                    app.playback.Player tracker = (app.playback.Player) this.target;
                    // With a holder present, every listener receives a media error with code 1220
                    // and -1, with the holder's view passed as the media item.
                    if (tracker.holder != null) {
                        for (PlaybackListener callback : (CopyOnWriteArraySet<PlaybackListener>) tracker.listeners) {
                            callback.onMediaError((MediaItem) tracker.holder.view,
                                    new player.model.ErrorInfo("no supported media delivery format available", 1220, -1));
                        }
                    }
                    return;
                }
            default:
                {
                    // Adds the selected tracks and the download location to initPayload when a
                    // callback holder exists. Then it reuses a stored session id or sends a new
                    // request.
                    telemetry.OfflinePlaybackSession handler = (telemetry.OfflinePlaybackSession) this.target;
                    JSONObject requestJson = handler.initPayload;
                    common.EventListener holder = handler.callback;
                    if (holder != null) {
                        app.download.DownloadRecord selection = (app.download.DownloadRecord) holder.delegate;
                        JSONObject selectedTracks = new JSONObject();
                        try {
                            int[] trackIndexes = selection.trackIndices;
                            int length = trackIndexes.length;
                            player.model.Track audioTrack = null;
                            player.model.Track videoTrack = null;
                            // The last selected track of type 1 becomes the audio track and the
                            // last of type 2 the video track; other types are ignored. For
                            // example, indices [0, 3] with types 2 and 1 give video = track 0 and
                            // audio = track 3.
                            for (; index < length; index++) {
                                int trackIndex = trackIndexes[index];
                                player.model.Track track = selection.options.tracks[trackIndex];
                                int type = track.type;
                                if (type == 1) {
                                    audioTrack = track;
                                }
                                if (type == 2) {
                                    videoTrack = track;
                                }
                            }
                            // Both objects are added even when empty, so selectedTracks always has
                            // audio and video keys once this block completes.
                            JSONObject audio = new JSONObject();
                            if (audioTrack != null) {
                                audio.put("bitrateKbps", audioTrack.bitrate);
                                audio.put("language", audioTrack.label);
                            }
                            JSONObject video = new JSONObject();
                            if (videoTrack != null) {
                                video.put("bitrateKbps", videoTrack.bitrate);
                                video.put("height", videoTrack.height);
                                video.put("width", videoTrack.width);
                            }
                            selectedTracks.put("audio", audio);
                            selectedTracks.put("video", video);
                            requestJson.put("selectedTracks", selectedTracks);
                            String downloadLocation = selection.location;
                            if (downloadLocation != null) {
                                requestJson.put("downloadLocation", downloadLocation);
                            }
                        } catch (JSONException e) {
                            Log.getStackTraceString(e);
                            char[] charTable = common.Constants.CHAR_TABLE;
                        }
                    }
                    // A database error leaves sessionId null, so a new request is sent instead.
                    try {
                        sessionId = handler.store.getSessionId(handler.contentId);
                    } catch (SQLiteException e) {
                        Log.getStackTraceString(e);
                        char[] charTable = common.Constants.CHAR_TABLE;
                    }
                    // A stored id skips the network request: the token is set and the timeout task
                    // posted at once.
                    if (sessionId != null) {
                        handler.setSessionToken(sessionId);
                        handler.workerHandler.post(handler.timeoutTask);
                    } else {
                        try {
                            requestJson.toString();
                            String manufacturer = telemetry.DeviceInfo.manufacturer;
                            String body = requestJson.toString();
                            CallbackDispatcher callback = new CallbackDispatcher(handler, 15);
                            network.BeaconSender requestThread = handler.sender;
                            // Without a sender nothing is sent, so no session id reply arrives.
                            if (requestThread != null) {
                                URL url = new URL("https://analytics.example/api/v2/");
                                telemetry.BeaconRequest request = new telemetry.BeaconRequest(url, body, callback);
                                // The request reaches the sender's handler as message code 1, with
                                // the request as its obj.
                                requestThread.handler.obtainMessage(1, request).sendToTarget();
                            }
                        } catch (IOException e) {
                            Log.getStackTraceString(new telemetry.SessionException("Error creating default csh", e));
                            char[] charTable = common.Constants.CHAR_TABLE;
                        }
                    }
                    return;
                }
        }
    }
}
