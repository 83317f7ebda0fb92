/*
 * A single callback object that serves many unrelated interfaces at once: media session command
 * dispatch, listener notification, controller state updates, event-store database work, offline
 * download dialogs, platform method calls, track-selection building, DRM plugin acquisition and
 * extractor creation. Each instance holds an integer kind and two untyped payloads, and most
 * methods switch on kind to decide how to cast primary and secondary and which action to run. The
 * caller must pair each kind with payloads of the matching types, because every cast is unchecked
 * and a mismatch fails with ClassCastException only when the method runs. Instances are immutable
 * after construction.
 */
package app.playback;

import K1.C1_2;
import K1.D1_2;
import K1.G1_2;
import K1.M_2;
import K1.P0_2;
import K1.Q0_2;
import K1.a0;
import K1.b1_2;
import K1.l1_2;
import K1.m1_2;
import K1.n1_2;
import K1.o0_2;
import K1.q1_2;
import K1.r1_2;
import K1.t1_2;
import K1.x0_2;
import K1.x1;

import L1.P_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Surface;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import v0.PlaybackParameters;
import v0.S_2;
import v0.U_2;
import v0.c0;
import v0.Timeline;
import v0.TrackGroup;
import v0.TrackSelectionOverride;
import v0.h0_2;
import v0.TrackSelectionParameters;
import v0.MediaItem;

import app.player.SecurityLevel;
import app.download3.DownloadInfo;
import app.download3.DrmManager;
import app.download3.ListResultListener;
import app.download3.PlaybackStarter;
import player.overlay.ClearOfflineDialogFragment;
import player.overlay.OfflineDialogClickListener;
import app.player2.PlayerEventHandler;
import app.player.options.VdoControlOverlay;
import app.calvarix.DownloadOptionsListener;
import app.media.MultiHolder;
import app.fetch.MetaFetcher;
import app.download2.PlaybackController;
import clear.ClearDrmPlugin;
import drm.WidevineDrm;
import common.Constants;
import integrity.helper.TaskAdapter;
import integrity.helper.TrackInfo;
import R2.SQLiteEventStore;
import b1.Extractor;
import b1.ExtractorsFactory;

public final class ActionCallback
    implements drm.DrmSource,
        y0.Acceptor,
        y0.j,
        M_2,
        a0,
        P0_2,
        y0.Provider,
        m1_2,
        ListResultListener,
        S2.b_2,
        R2.e_2,
        ExtractorsFactory,
        W0.m_2,
        channel.MethodCallHandler {

    /**
     * Selects the branch taken inside the multi-case methods; methods with no switch ignore it.
     */
    public final int kind;
    /**
     * Payload whose type depends on kind, for example a controller, event store or dialog
     * fragment.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * General constructor; kind must match the types stored in primary and secondary for whichever
     * interface method will later be called.
     */
    public ActionCallback(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Builds a kind 3 instance for load-error notification; only loadData and error are kept,
     * while eventTime, loadInfo and wasCanceled are not stored.
     */
    public ActionCallback(sessions.SessionEvent eventTime, T0.s_2 loadInfo, T0.x_2 loadData, IOException error, boolean wasCanceled) {
        this.kind = 3;
        this.primary = loadData;
        this.secondary = error;
    }

    @Override
    public final ExtractorsFactory i(boolean enabled) {
        return this;
    }

    @Override
    public final Object e(o0_2 session, x0_2 controller, int sequence) {
        switch (this.kind) {
            case 14:
                return session.o(controller, (C1_2) this.primary, (Bundle) this.secondary);
            default:
                if (session.j()) {
                    return com.google.common.util.concurrent.Futures.immediateFuture(new G1_2(-100));
                } else {
                    m1_2 task = (m1_2) this.primary;
                    l1_2 handle = (l1_2) this.secondary;
                    return y0.Util.c0((com.google.common.util.concurrent.ListenableFuture) task.e(session, controller, sequence), new TaskAdapter(session, controller, handle, 7));
                }
            case 16:
                return session.v(controller, (String) this.primary, (K1.c0) this.secondary);
            case 17:
                if (session.j()) {
                    return com.google.common.util.concurrent.Futures.immediateFuture(new G1_2(-100));
                } else {
                    m1_2 task2 = (m1_2) this.primary;
                    b1_2 delegate = (b1_2) this.secondary;
                    return y0.Util.c0((com.google.common.util.concurrent.ListenableFuture) task2.e(session, controller, sequence), new TaskAdapter(session, controller, delegate, 6));
                }
        }
    }

    @Override
    public final void notifyListener(Object listener) {
        switch (this.kind) {
            case 2:
                F0.b_2 analyticsListener = (F0.b_2) listener;
                analyticsListener.z((sessions.SessionEvent) this.primary, (T0.x_2) this.secondary);
                return;
            case 3:
                F0.b_2 analyticsListener2 = (F0.b_2) listener;
                analyticsListener2.k((T0.x_2) this.primary, (IOException) this.secondary);
                return;
            case 6:
                S_2 playerListener = (S_2) listener;
                int reason = ((Integer) this.secondary).intValue();
                playerListener.X((MediaItem) this.primary, reason);
                return;
            default:
                ((S_2) listener).X(((t1_2) ((C0.r_2) this.primary).s).l(), ((Integer) this.secondary).intValue());
                return;
        }
    }

    @Override
    public final Object f() {
        switch (this.kind) {
            case 20:
                Q2.h_2 uploader = (Q2.h_2) this.primary;
                Iterable iterable = (Iterable) this.secondary;
                SQLiteEventStore store = (SQLiteEventStore) uploader.c;
                store.getClass();
                // Skips the statement entirely when there are no ids, so an empty iterable issues
                // no DELETE.
                if (iterable.iterator().hasNext()) {
                    // The id list is formatted by SQLiteEventStore.k and concatenated into the
                    // statement text rather than bound as parameters.
                    String sql = "DELETE FROM events WHERE _id in " + SQLiteEventStore.k(iterable);
                    SQLiteDatabase database = store.a();
                    database.compileStatement(sql).execute();
                }
                return null;
            default:
                Q2.h_2 uploader2 = (Q2.h_2) this.primary;
                HashMap map = (HashMap) this.secondary;
                uploader2.getClass();
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    // Integer counts are widened to long for the store call; the map key is the
                    // name passed alongside.
                    long count = ((Integer) entry.getValue()).intValue();
                    // Uses the store in field i of the uploader, while the delete branch uses
                    // field c.
                    SQLiteEventStore store2 = (SQLiteEventStore) uploader2.i;
                    N2.c_2 reason = N2.c_2.INVALID_PAYLOD;
                    String name = (String) entry.getKey();
                    store2.f(count, reason, name);
                }
                return null;
        }
    }

    @Override
    public final void m(K1.Q_2 controller) {
        switch (this.kind) {
            case 10:
                if (controller.r()) {
                    t1_2 pendingInfo = controller.B;
                    r1_2 exclusions = (r1_2) this.secondary;
                    t1_2 playerInfo = (t1_2) this.primary;
                    // A previously deferred info and its exclusions are folded in first, so the
                    // newest update is merged on top of the older pending one.
                    if (pendingInfo != null) {
                        r1_2 pendingExclusions = controller.C;
                        if (pendingExclusions != null) {
                            Pair merged = q1_2.e(pendingInfo, pendingExclusions, playerInfo, exclusions, controller.u);
                            playerInfo = (t1_2) merged.first;
                            exclusions = (r1_2) merged.second;
                        }
                    }
                    // Pending fields are cleared before the check below so they are either
                    // re-stored with the merged result or dropped once applied.
                    controller.B = null;
                    controller.C = null;
                    // While updates are pending, keep the merged info for later.
                    if (!controller.k.isEmpty()) {
                        controller.B = playerInfo;
                        controller.C = exclusions;
                        return;
                    }
                    // The merge against the current info uses r1_2.c as the exclusions for the old
                    // side and the controller's available commands u.
                    t1_2 oldInfo = controller.o;
                    t1_2 newInfo = (t1_2) q1_2.e(oldInfo, r1_2.c, playerInfo, exclusions, controller.u).first;
                    controller.o = newInfo;
                    // Each reason is non-null only if its part of the state changed; g0 receives
                    // null for unchanged parts so it can skip those notifications. For example, a
                    // timeline change with the same media item yields a timelineReason but a null
                    // transitionReason.
                    Integer discontinuityReason = (oldInfo.d.equals(playerInfo.d) && oldInfo.e.equals(playerInfo.e)) ? null : Integer.valueOf(newInfo.f);
                    Integer transitionReason = !y0.Util.a(oldInfo.l(), newInfo.l()) ? Integer.valueOf(newInfo.b) : null;
                    Integer timelineReason = !oldInfo.j.equals(newInfo.j) ? Integer.valueOf(newInfo.k) : null;
                    // Play-when-ready counts as changed if either field u or field t differs; the
                    // reason reported is the new u value.
                    Integer playWhenReadyReason = (oldInfo.u != newInfo.u || oldInfo.t != newInfo.t) ? Integer.valueOf(newInfo.u) : null;
                    controller.g0(oldInfo, newInfo, timelineReason, playWhenReadyReason, discontinuityReason, transitionReason);
                    return;
                }
                return;
            default:
                if (controller.r()) {
                    v0.PlayerCommands playerCommands = (v0.PlayerCommands) this.secondary;
                    // Compares new and current player and session commands; nothing is updated or
                    // notified when both are unchanged.
                    boolean playerCommandsUnchanged = y0.Util.a(controller.s, playerCommands);
                    D1_2 sessionCommands = (D1_2) this.primary;
                    boolean sessionCommandsUnchanged = y0.Util.a(controller.r, sessionCommands);
                    if (!playerCommandsUnchanged || !sessionCommandsUnchanged) {
                        controller.r = sessionCommands;
                        boolean availableChanged = false;
                        if (!playerCommandsUnchanged) {
                            controller.s = playerCommands;
                            v0.PlayerCommands oldAvailable = controller.u;
                            // Available commands are derived from the new player commands combined
                            // with controller.t, and are recomputed only when the player commands
                            // changed.
                            controller.u = K1.Q_2.V(playerCommands, controller.t);
                            availableChanged = !controller.u.equals(oldAvailable);
                        }
                        boolean buttonsChanged = false;
                        // Buttons depend on both the session commands and the available commands,
                        // so they are rebuilt when either changed, and buttonsChanged reflects
                        // whether the rebuilt list differs.
                        if (!sessionCommandsUnchanged || availableChanged) {
                            ImmutableList oldButtons = controller.q;
                            controller.q = K1.b_2.a(controller.p, sessionCommands, controller.u);
                            buttonsChanged = !controller.q.equals(oldButtons);
                        }
                        if (availableChanged) {
                            K1.B_2 event = new K1.B_2(controller, 5);
                            // Queues event 13 for listeners only when the derived available
                            // commands actually differ, not merely when the raw player commands
                            // changed.
                            controller.i.f(13, event);
                        }
                        K1.x_2 wrapper = controller.a;
                        if (!sessionCommandsUnchanged) {
                            wrapper.getClass();
                            // The wrapper callbacks must run on the looper of wrapper.e; the
                            // assertion checks this before each call.
                            y0.Assertions.k(Looper.myLooper() == wrapper.e.getLooper());
                            wrapper.d.s();
                        }
                        if (buttonsChanged) {
                            wrapper.getClass();
                            y0.Assertions.k(Looper.myLooper() == wrapper.e.getLooper());
                            wrapper.d.q();
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final ExtractorsFactory a(y0.h_2 subtitleParserFactory) {
        return this;
    }

    @Override
    public final Object apply_2(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        SQLiteEventStore store = (SQLiteEventStore) this.primary;
        store.getClass();
        ArrayList events = new ArrayList();
        J2.i_2 transportContext = (J2.i_2) this.secondary;
        Long contextId = SQLiteEventStore.b(database, transportContext);
        // An unknown context yields no event query, leaving the list empty.
        if (contextId != null) {
            Cursor eventsCursor = database.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
                    "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(store.v.b));
            SQLiteEventStore.m(eventsCursor, new TaskAdapter(store, events, transportContext, 10));
        }
        HashMap map = new HashMap();
        StringBuilder selection = new StringBuilder("event_id IN (");
        // Builds a comma-separated id list; for ids 4, 7 and 9 the clause is event_id IN (4,7,9).
        for (int index = 0; index < events.size(); index++) {
            selection.append(((R2.b_2) events.get(index)).a);
            if (index < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        Cursor metadataCursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
        // The metadata cursor is closed in finally so it is released even if reading a row throws.
        try {
            while (metadataCursor.moveToNext()) {
                long eventId = metadataCursor.getLong(0);
                Set metadata = (Set) map.get(eventId);
                // Creates the set on first sight of an id; because it is a HashSet, repeated
                // identical name/value pairs for an event collapse into one.
                if (metadata == null) {
                    metadata = new HashSet();
                    map.put(eventId, metadata);
                }
                metadata.add(new R2.f_2(metadataCursor.getString(1), metadataCursor.getString(2)));
            }
        } finally {
            metadataCursor.close();
        }
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            R2.b_2 storedEvent = (R2.b_2) listIterator.next();
            if (map.containsKey(storedEvent.a)) {
                C0.r_2 eventBuilder = storedEvent.c.c();
                long eventId = storedEvent.a;
                for (R2.f_2 entry : (Set<R2.f_2>) map.get(eventId)) {
                    eventBuilder.g(entry.a, entry.b);
                }
                // ListIterator.set replaces the event at its current position, keeping the
                // original order while swapping in the enriched copy with the same id and field b.
                listIterator.set(new R2.b_2(eventId, storedEvent.b, eventBuilder.j()));
            }
        }
        return events;
    }

    @Override
    public final void onResult(ArrayList items) {
        switch (this.kind) {
            case 19:
                ClearOfflineDialogFragment clearOfflineDialogFragment = (ClearOfflineDialogFragment) this.primary;
                clearOfflineDialogFragment.getClass();
                ArrayList mediaIds = new ArrayList();
                ArrayList shownItems = (ArrayList) this.secondary;
                Iterator it = shownItems.iterator();
                while (it.hasNext()) {
                    // Titles of already shown items come first, then titles of the new items, so
                    // the label list stays index-aligned with shownItems after addAll below.
                    mediaIds.add(((DownloadInfo) it.next()).metadata.title);
                }
                Iterator it2 = items.iterator();
                while (it2.hasNext()) {
                    mediaIds.add(((DownloadInfo) it2.next()).metadata.title);
                }
                // Mutates the list held in secondary, so later calls on this same instance keep
                // accumulating items.
                shownItems.addAll(items);
                clearOfflineDialogFragment.showItems(mediaIds, shownItems);
                // Click listeners are reattached on every result; each OfflineDialogClickListener
                // mode number picks the delete, select-all or close action.
                clearOfflineDialogFragment.binding.deleteButton.setOnClickListener(new OfflineDialogClickListener(clearOfflineDialogFragment, 1));
                clearOfflineDialogFragment.binding.selectAllButton.setOnClickListener(new OfflineDialogClickListener(clearOfflineDialogFragment, 2));
                clearOfflineDialogFragment.binding.closeButton.setOnClickListener(new OfflineDialogClickListener(clearOfflineDialogFragment, 3));
                return;
            default:
                PlayerEventHandler playerEventHandler = (PlayerEventHandler) this.primary;
                VdoControlOverlay vdoControlOverlay = (VdoControlOverlay) this.secondary;
                DrmManager manager = DrmManager.getInstance(vdoControlOverlay.getContext());
                manager.query(new MultiHolder(9), new TaskAdapter(playerEventHandler, vdoControlOverlay, items, 12));
                return;
        }
    }

    @Override
    public final void b(Object listener, media.SparseFlags flags) {
        F0.b_2 analyticsListener = (F0.b_2) listener;
        TrackInfo events = new TrackInfo(flags, ((F0.h_2) this.primary).w);
        analyticsListener.g((U_2) this.secondary, events);
    }

    @Override
    public final void onMethodCall(MultiHolder multiHolder, result.Result result) {
        PlaybackStarter starter = (PlaybackStarter) this.primary;
        DownloadOptionsListener listener = (DownloadOptionsListener) this.secondary;
        Object value = multiHolder.secondary;
        String method = (String) multiHolder.primary;
        method.getClass();
        switch (method) {
            case "cancel":
                // Cancel drops the callback first, then stops the fetcher and releases the
                // controller, each only if present.
                starter.callback = null;
                MetaFetcher fetcher = starter.player;
                if (fetcher != null) {
                    fetcher.stop();
                }
                PlaybackController playbackController = starter.downloadManager;
                if (playbackController != null) {
                    playbackController.release();
                }
                break;
            case "downloadOptionsWithOtp":
                HashMap map = (HashMap) value;
                String otp = (String) map.get("otp");
                String playbackInfo = (String) map.get("playbackInfo");
                String customPlayerId = (String) map.get("customPlayerId");
                // Both otp and playbackInfo are required; customPlayerId may be null and is passed
                // through as is.
                if (otp != null && playbackInfo != null) {
                    starter.startPlaybackWithInfo(otp, playbackInfo, customPlayerId, listener);
                    break;
                }
                break;
            case "downloadOptionsWithToken":
                HashMap map2 = (HashMap) value;
                String token = (String) map2.get("token");
                String videoId = (String) map2.get("videoId");
                String customPlayerId2 = (String) map2.get("customPlayerId");
                // Both token and videoId are required; customPlayerId may be null.
                if (token != null && videoId != null) {
                    starter.startPlaybackWithVideoId(token, videoId, customPlayerId2, listener);
                    break;
                }
                break;
        }
    }

    @Override
    public final void d(x0_2 controller) {
        Q0_2 stub = (Q0_2) this.primary;
        stub.getClass();
        String mediaId = ((P_2) this.secondary).s;
        if (TextUtils.isEmpty(mediaId)) {
            y0.Assertions.warn("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
            return;
        }
        x1 player = stub.h.s;
        if (!player.S(17)) {
            y0.Assertions.warn("MediaSessionLegacyStub", "Can't remove item by ID without COMMAND_GET_TIMELINE being available");
            return;
        }
        Timeline timeline = player.l();
        c0 window = new c0();
        // Scans windows from index 0 and stops at the first match, so with duplicate media IDs
        // only the earliest item is removed.
        for (int index = 0; index < timeline.o(); index++) {
            if (TextUtils.equals(timeline.m(index, window, 0L).c.mediaId, mediaId)) {
                player.r0(index);
                return;
            }
        }
    }

    @Override
    public final void h(K1.o_2 session, int sequence) throws RemoteException {
        switch (this.kind) {
            case 4:
                int controllerId = ((K1.Q_2) this.primary).c;
                TrackSelectionParameters parameters = (TrackSelectionParameters) this.secondary;
                session.L0(controllerId, sequence, parameters.c());
                break;
            case 5:
                K1.Q_2 controller = (K1.Q_2) this.primary;
                PlaybackParameters playbackParameters = (PlaybackParameters) this.secondary;
                Bundle bundle = new Bundle();
                // Both float fields of the playback parameters are stored under the key constants
                // defined on PlaybackParameters.
                bundle.putFloat(PlaybackParameters.e, playbackParameters.a);
                bundle.putFloat(PlaybackParameters.f, playbackParameters.b);
                session.N0(controller.c, sequence, bundle);
                break;
            case 7:
                session.D0(((K1.Q_2) this.primary).c, sequence, (Surface) this.secondary);
                break;
            default:
                K1.Q_2 controller2 = (K1.Q_2) this.primary;
                ImmutableList.Builder builder = ImmutableList.builder();
                int index = 0;
                while (true) {
                    List mediaItems = (List) this.secondary;
                    if (index < mediaItems.size()) {
                        MediaItem mediaItem = (MediaItem) mediaItems.get(index);
                        // Each item is converted with d(true) before being collected; the
                        // immutable list is then wrapped in v0.g_2 for sending with the final flag
                        // true.
                        builder.add(mediaItem.d(true));
                        index++;
                    } else {
                        ImmutableList bundles = builder.build();
                        v0.g_2 retriever = new v0.g_2(bundles);
                        session.q1(controller2.c, sequence, retriever, true);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        x1 player = (x1) obj;
        switch (kind) {
            case 13:
                n1_2 stub = (n1_2) this.primary;
                stub.getClass();
                TrackSelectionParameters parameters = (TrackSelectionParameters) this.secondary;
                Map overrides = parameters.overrides;
                // With no overrides the parameters are passed to the player unchanged and no
                // builder is created.
                if (!overrides.isEmpty()) {
                    h0_2 builder = parameters.a().c();
                    Iterator it = overrides.values().iterator();
                    while (it.hasNext()) {
                        TrackSelectionOverride override = (TrackSelectionOverride) it.next();
                        TrackGroup group = override.a;
                        // Swap in the known group with the same id when its type matches.
                        TrackGroup knownGroup = (TrackGroup) stub.g.z.get(group.b);
                        // Falls back to the original override when no group is known for the id or
                        // when field a differs.
                        if (knownGroup != null && override.a.a == knownGroup.a) {
                            builder.a(new TrackSelectionOverride(knownGroup, override.b));
                        } else {
                            builder.a(override);
                        }
                    }
                    parameters = builder.b();
                }
                player.t(parameters);
                break;
            default:
                // c holds the session indirectly; get() may return null, and that case is skipped
                // with no action.
                o0_2 session = (o0_2) ((n1_2) this.primary).c.get();
                if (session != null && !session.j()) {
                    session.g((x0_2) this.secondary, false);
                    break;
                }
                break;
        }
    }

    @Override
    public final ImmutableList g(int rendererIndex, TrackGroup group, int[] supports) {
        switch (this.kind) {
            case 25:
                // Adaptation support is looked up per renderer from the int array in secondary.
                int adaptationSupport = ((int[]) this.secondary)[rendererIndex];
                W0.j parameters = (W0.j) this.primary;
                int viewportWidth = parameters.i;
                int viewportHeight;
                int maxPixels;
                // A viewport limit applies only when both dimensions are set; Integer.MAX_VALUE in
                // either means no limit and every track counts as within the viewport.
                if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.j) != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int index = 0; index < group.a; index++) {
                        v0.Format format = group.d[index];
                        int width = format.s;
                        // Tracks without a positive width and height are skipped when searching
                        // for the limit.
                        if (width > 0) {
                            int height = format.t;
                            if (height > 0) {
                                int maxWidth;
                                int maxHeight;
                                // The viewport may be rotated to match the video's orientation.
                                if (parameters.k && (width > height) != (viewportWidth > viewportHeight)) {
                                    maxHeight = viewportWidth;
                                    maxWidth = viewportHeight;
                                } else {
                                    maxWidth = viewportWidth;
                                    maxHeight = viewportHeight;
                                }
                                // Cross-multiplying compares aspect ratios without division: the
                                // larger product decides whether width or height is fixed to the
                                // viewport edge and the other scaled by y0.Util.g.
                                int scaledWidth = width * maxHeight;
                                int scaledHeight = height * maxWidth;
                                Point maxSize;
                                if (scaledWidth >= scaledHeight) {
                                    maxSize = new Point(maxWidth, y0.Util.g(scaledHeight, width));
                                } else {
                                    maxSize = new Point(y0.Util.g(scaledWidth, height), maxHeight);
                                }
                                int pixels = format.s * height;
                                // A track qualifies if it fills at least 98% of the fitted size in
                                // both dimensions; the smallest qualifying pixel count becomes the
                                // limit. For a fitted size of 1920x1080 the thresholds are 1881
                                // and 1058, so a 1920x1080 track qualifies with 2073600 pixels.
                                if (format.s >= ((int) (maxSize.x * 0.98f)) && height >= ((int) (maxSize.y * 0.98f)) && pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                ImmutableList.Builder builder = ImmutableList.builder();
                for (int index = 0; index < group.a; index++) {
                    int pixelCount = group.d[index].b();
                    // If no track reached the threshold the limit stays MAX_VALUE and all tracks
                    // pass; otherwise a track with unknown pixel count (-1) is excluded.
                    boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    builder.add(new W0.o_2(rendererIndex, group, index, parameters, supports[index], adaptationSupport, withinViewport));
                }
                return builder.build();
            default:
                ImmutableList.Builder builder2 = ImmutableList.builder();
                int trackIndex = 0;
                while (true) {
                    if (trackIndex >= group.a) {
                        return builder2.build();
                    } else {
                        W0.j parameters2 = (W0.j) this.primary;
                        String audioLanguage = (String) this.secondary;
                        builder2.add(new W0.l_2(rendererIndex, group, trackIndex, parameters2, supports[trackIndex], audioLanguage));
                        trackIndex++;
                    }
                }
        }
    }

    @Override
    public final drm.DrmPlugin acquire(UUID uuid) {
        SecurityLevel securityLevel = SecurityLevel.L3;
        ((C0.r_2) this.primary).getClass();
        byte[] drm = (byte[]) this.secondary;
        try {
            boolean forceL3 = true;
            if (drm != null) {
                B0.q_2 httpFactory = new B0.q_2(0, false);
                httpFactory.v = "VdoDrmSessionManagerProvider";
                SecurityLevel preferred = SecurityLevel.L1;
                // Try L1 first, then L3; L3 is forced unless L1 works.
                try {
                    Constants.checkSecurityLevel(httpFactory, preferred, drm);
                    securityLevel = preferred;
                } catch (K0.h_2 e) {
                    try {
                        Constants.checkSecurityLevel(httpFactory, securityLevel, drm);
                    } catch (K0.h_2 e2) {
                        // If both checks fail the level becomes NOT_SET, which still leaves
                        // forceL3 true.
                        securityLevel = SecurityLevel.NOT_SET;
                    }
                }
                if (securityLevel == preferred) {
                    forceL3 = false;
                }
            }
            WidevineDrm mediaDrm = WidevineDrm.create(media.Uuid.WIDEVINE_UUID);
            if (forceL3) {
                mediaDrm.mediaDrm.setPropertyString("securityLevel", "L3");
            }
            return mediaDrm;
        } catch (K0.I_2 e) {
            return new ClearDrmPlugin();
        }
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        T0.o_2 factory = (T0.o_2) this.primary;
        y0.h_2 parserFactory = factory.c;
        v0.Format format = (v0.Format) this.secondary;
        return new Extractor[]{parserFactory.b(format) ? new y1.j(factory.c.c(format), format) : new T0.n_2(format)};
    }
}
