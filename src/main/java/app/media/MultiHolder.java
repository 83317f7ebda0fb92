/*
 * Bundles two untyped slots, primary and secondary, whose contents are fixed by the constructor
 * that built the instance and by the kind number it records. Each method casts the slots to the
 * types one kind expects, so a method must only be called on an instance built for that kind. Some
 * kinds cache work in secondary: the latest load keyed by bytes or URI, a read-only copy of a map,
 * a flag for a missing extension class, or events waiting for a playback session. The many short
 * overrides relay playback events after mapping their window and period through
 * resolveWindowPeriod.
 */
package app.media;

import E0.c0;
import E0.d0_2;
import E0.e0_2;
import E0.f0_2;
import E0.g0_2;
import E0.i0_2;
import E0.j0_2;

import K1.b1_2;

import T0.B_2;
import T0.F_2;
import T0.s_2;
import T0.x_2;

import android.content.Context;

import channel.JsonMethodCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.work.impl.WorkDatabase_Impl;

import app.download2.DownloadSpec;
import app.download2.OfflineDatabase;
import app.download2.TrackGroupInfo;
import common.EventListener;
import app.download3.DownloadInfo;
import telemetry.Futures;
import telemetry.OfflinePlaybackSession;
import telemetry.PlaybackSession;
import telemetry.SessionException;

import h0.v_2;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import v0.MediaMetadata;
import media.MimeTypes;

import y0.u_2;

// Holds two values whose meaning depends on kind.
public final class MultiHolder implements F_2, K0.m_2, y0.b_2, A3.b_2, h0.o_2, l2.h_2, q5.c_2 {
    public static MultiHolder sharedInstance;
    /**
     * Its type depends on the constructor: a HashMap for the int constructor's default case and
     * kind 21, a SparseIntArray for kind 8, the caption format list for kind 4, a loader for kinds
     * 5 and 11, and an InputMethodManager for kind 15.
     */
    public Object primary;
    /**
     * Also typed by the constructor, and several methods replace it after construction: the single
     * cached load, the snapshot copy, and the list of events still to be flushed.
     */
    public Object secondary;
    /**
     * Only toString reads it, to pick the kind 7 bounds format; no other method checks it before
     * casting the slots.
     */
    public final int kind;

    /**
     * For req of at least 1 the result equals count / req in integer division: count=5 and req=2
     * reset at items 2 and 4, giving 2, and the final step adds nothing because pos is then below
     * req. For req of 0 or less every item counts and the final step adds one more, so count=3 and
     * req=0 give 4, and count=0 and req=0 give 1.
     */
    public static int countWraps(int count, int req) {
        int pos = 0;

        int wraps = 0;
        for (int i = 0; i < count; i++) {
            pos++;

            if (pos == req) {
                wraps++;
                pos = 0;
            } else if (pos > req) {
                wraps++;
                pos = 1;
            }
        }

        // the final extra wrap
        pos++;
        if (pos > req) wraps++;

        return wraps;
    }

    /**
     * Reads the application ID from primary and the namespace list from secondary, and always
     * emits an ID part and a namespace part after the prefix, ending in //ALLOW_IPV6; an absent
     * part stays empty. ID ABC with no namespaces gives CATEGORY_CAST/ABC///ALLOW_IPV6, no ID with
     * namespaces [a, b] gives CATEGORY_CAST//a,b//ALLOW_IPV6, and both null gives
     * CATEGORY_CAST////ALLOW_IPV6.
     */
    public static String buildCastCategory(MultiHolder k) {
        // build the cast category URI for this application and its namespaces
        StringBuilder sb = new StringBuilder("com.google.android.gms.cast.CATEGORY_CAST");

        String applicationId = (String) k.primary;
        if (null != applicationId) {
            // make sure the app ID looks legit
            String upperCaseId = applicationId.toUpperCase(Locale.ROOT);
            // The ID is upper-cased before the check, so abc passes and is written as ABC; an
            // empty ID or any non-hex character throws.
            if (!upperCaseId.matches("[A-F0-9]+")) {
                throw new IllegalArgumentException("Invalid application ID: " + applicationId);
            }
            sb.append("/").append(upperCaseId);
        }
        List namespaces = (List)k.secondary;

        // make sure each namespace is valid
        if (null != namespaces) {
            // A non-null but empty list is rejected; null means no namespace part.
            if (namespaces.isEmpty()) {
                throw new IllegalArgumentException("Must specify at least one namespace");
            }
            if (null == applicationId) {
                sb.append("/");
            }
            sb.append("/");
            boolean first = true;

            for (String namespace : (Collection<String>) namespaces) {
                d3.a_2.c(namespace);
                if (!first) {
                    sb.append(",");
                }

                // escape the namespace if necessary
                if (!d3.a_2.a.matcher(namespace).matches()) {
                    // Only names that fail the pattern check reach here: each char outside
                    // letters, digits, underscore, hyphen, dot and colon becomes % plus four
                    // lowercase hex digits of its code, so a space becomes %0020.
                    StringBuilder namespaceEscaped = new StringBuilder(namespace.length());

                    for(int index = 0; index < namespace.length(); ++index) {
                        char c = namespace.charAt(index);
                        if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.' || c == ':') {
                            namespaceEscaped.append(c);
                        } else {
                            namespaceEscaped.append(String.format("%%%04x", Integer.valueOf(c)));
                        }
                    }

                    namespace = namespaceEscaped.toString();
                }

                sb.append(namespace);
                first = false;
            }

        }

        if (null == applicationId && null == namespaces) {
            sb.append("/");
        }

        if (null == namespaces) {
            sb.append("/");
        }
        sb.append("//ALLOW_IPV6");

        return sb.toString();
    }

    /**
     * The argument order is crossed: first is stored in secondary and second in primary, the
     * reverse of the four-argument constructor.
     */
    public MultiHolder(Object first, Object second, int kind) {
        this.kind = kind;
        this.secondary = first;
        this.primary = second;
    }

    /**
     * Stores the arguments in their given order; flag only selects this overload and is not read.
     */
    public MultiHolder(Object primary, Object secondary, int kind, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 0: primary holds the database and secondary a CommandButton built over that same
     * database.
     */
    public MultiHolder(WorkDatabase_Impl workDatabase_Impl) {
        this.kind = 0;
        this.primary = workDatabase_Impl;
        this.secondary = new CommandButton(workDatabase_Impl, 3);
    }

    /**
     * Kind 15 keeps the view in secondary and the input method manager in primary, and stores
     * itself in the channel's t field, so the channel holds this instance once construction
     * finishes.
     */
    public MultiHolder(View view, InputMethodManager inputMethodManager, h5.l_2 settingsChannel) {
        this.kind = 15;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            G0.c_2.r(view);
        }
        this.secondary = view;
        this.primary = inputMethodManager;
        settingsChannel.t = this;
    }

    public MultiHolder(l2.b_2 source) {
        this.kind = 16;
        H4.d_2 helper = new H4.d_2(15);
        this.primary = source;
        this.secondary = helper;
    }

    /**
     * Kind 4: secondary starts as an array of null outputs, one slot per format, which
     * initClosedCaptionTracks fills at matching indexes.
     */
    public MultiHolder(List list) {
        this.kind = 4;
        this.primary = list;
        this.secondary = new b1.F_2[list.size()];
    }

    /**
     * Kind 5 leaves secondary null, meaning nothing is cached yet for fetchByteArrayWithCache and
     * loadFromRequest.
     */
    public MultiHolder(B0.k_2 loader) {
        this.kind = 5;
        this.primary = loader;
    }

    /**
     * Kind 20, used by startWork: the processor goes into each queued task and the executor in
     * secondary receives it.
     */
    public MultiHolder(s2.g_2 processor, EventAggregator workTaskExecutor) {
        this.kind = 20;
        K5.h_2.e(processor, "processor");
        K5.h_2.e(workTaskExecutor, "workTaskExecutor");
        this.primary = processor;
        this.secondary = workTaskExecutor;
    }

    /**
     * Kind 17 keeps only the flutter/localization channel, which carries JSON-coded method calls;
     * the handler is built around this instance before it is attached, and secondary stays null.
     */
    public MultiHolder(channel.BinaryMessenger messenger) {
        this.kind = 17;
        h4.e0_2 handler = new h4.e0_2(this, 10);
        EventLogger channel = new EventLogger(messenger, "flutter/localization", JsonMethodCodec.INSTANCE, 19);
        this.primary = channel;
        channel.setMethodCallHandler(handler);
    }

    /**
     * Kinds 6 and 9 leave both slots null; kind 8 gets two SparseIntArrays; kind 21 gets a session
     * map plus the failed-event list that handleDownloadChange reads; any other kind gets a
     * HashMap with secondary null, which snapshotMap relies on so that its first call builds the
     * copy.
     */
    public MultiHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                break;
            case 8:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                break;
            case 9:
                this.primary = null;
                this.secondary = null;
                break;
            case 21:
                this.primary = new HashMap();
                this.secondary = new ArrayList();
                break;
            default:
                this.primary = new HashMap();
                break;
        }
    }

    /**
     * Kind 11: the flag starts false and is set once the extension class is found missing, which
     * stops createExtractor from asking the loader again.
     */
    public MultiHolder(b1_2 loader) {
        this.kind = 11;
        this.primary = loader;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Drops the event when resolveWindowPeriod returns null; otherwise it passes a c0 task with
     * last argument 0, carrying the mapped IDs and the load data, to secondary's j field. The
     * event overrides below follow the same pattern.
     */
    @Override
    public final void z(int windowIndex, B_2 mediaPeriodId, x_2 mediaLoadData) {
        Pair windowAndPeriodIds = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndPeriodIds != null) {
            ((u_2) ((j0_2)this.secondary).j).c(new c0(this, windowAndPeriodIds, mediaLoadData, 0));
        }
    }

    /**
     * Removes the config in primary from the queue in secondary's t field, and returns quietly
     * once the queue is empty; otherwise it logs an error under the SettingsChannel tag with the
     * config's a value.
     */
    @Override
    public final void f(Object obj) {
        android.support.v4.media.session.v_2 queueHolder = (android.support.v4.media.session.v_2)this.secondary;
        p5.i_2 config = (p5.i_2)this.primary;
        ((ConcurrentLinkedQueue)queueHolder.t).remove(config);
        if (((ConcurrentLinkedQueue)queueHolder.t).isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder("The queue becomes empty after removing config generation ");
        sb.append(String.valueOf(config.a));
        Log.e("SettingsChannel", sb.toString());
    }

    /**
     * Same relay as z, using a d0_2 task with last argument 2 and no load data.
     */
    @Override
    public final void g(int windowIndex, B_2 mediaPeriodId) {
        Pair windowAndPeriodIds = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndPeriodIds != null) {
            ((u_2) ((j0_2)this.secondary).j).c(new d0_2(this, windowAndPeriodIds, 2));
        }
    }

    /**
     * Single-entry cache in secondary that keeps the last bytes and their future. Equal content,
     * compared with Arrays.equals, returns the same future without a new load. Different bytes, or
     * an entry holding a URI, submit a new load to the loader's executor and replace the entry, so
     * only the latest request stays cached.
     */
    public final ListenableFuture fetchByteArrayWithCache(byte[] bytes) {
        ListenableFuture future;
        EventLogger eventLogger = (EventLogger)this.secondary;
        byte[] cachedBytes = eventLogger != null && eventLogger.value instanceof byte[] ? (byte[])eventLogger.value : null;
        if (cachedBytes == null || !Arrays.equals(cachedBytes, bytes)) {
            B0.k_2 loader = (B0.k_2)this.primary;
            loader.getClass();
            future = ((ListeningExecutorService)loader.s).submit(new B0.j(loader, bytes, 0));
            this.secondary = new EventLogger(bytes, future);
        } else {
            future = (ListenableFuture)((EventLogger)this.secondary).result;
            y0.Assertions.l(future);
        }
        return future;
    }

    /**
     * The empty block only takes and releases the counters' monitor, so it waits for any thread
     * holding that monitor before posting; with no handler in primary the callback is dropped.
     */
    public final void postCallback(E0.g_2 counters) {
        synchronized (counters) {
        }
        Handler handler = (Handler)this.primary;
        if (handler != null) {
            handler.post(new G0.n_2(this, counters, 1));
        }
    }

    /**
     * Returns the shifted window index with the mapped period, or null to drop the event. A null
     * period ID skips the search and yields a null period, so window 2 with holder.d of 5 gives
     * (7, null). Otherwise the first entry in holder.c with the same d value builds the mapped
     * period from the pair (holder.b, the period's a); with no such entry the result is null.
     */
    public final Pair resolveWindowPeriod(int windowIndex, B_2 mediaPeriodId) {
        i0_2 holder = (i0_2)this.primary;
        B_2 child = null;
        if (mediaPeriodId != null) {
            int index = 0;
            while (true) {
                if (index < holder.c.size()) {
                    if (((B_2)holder.c.get(index)).d == mediaPeriodId.d) {
                        Object obj = holder.b;
                        Pair pair = Pair.create(obj, mediaPeriodId.a);
                        child = mediaPeriodId.a(pair);
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
            if (child == null) return null;
        }
        final int i = windowIndex + holder.d;
        return Pair.create(i, child);
    }

    /**
     * Holds the monitor of the executor's f while removing the listener in secondary from the
     * executor's e; the task argument is not read.
     */
    @Override
    public final void u(A3.m_2 task) {
        f4.c_2 executor = (f4.c_2)this.primary;
        A3.f_2 listener = (A3.f_2)this.secondary;
        synchronized (executor.f) {
            executor.e.remove(listener);
        }
    }

    /**
     * A null array is accepted and stored as is; a null or empty ID throws before the assignment,
     * so primary keeps its old value on failure.
     */
    public final void setMediaIds(String... strArr) {
        if (strArr != null) {
            for (String str : strArr) {
                if (str == null || str.length() == 0) {
                    throw new IllegalArgumentException("Invalid media id");
                }
            }
        }
        this.primary = strArr;
    }

    /**
     * Hands the executor in secondary a B2.r_2 task built from the processor in primary, the ID,
     * false and the reason.
     */
    public final void startWork(s2.l_2 workSpecId, int reason) {
        K5.h_2.e(workSpecId, "workSpecId");
        ((EventAggregator)this.secondary).execute(new B2.r_2((s2.g_2)this.primary, workSpecId, false, reason));
    }

    /**
     * generation must be a non-null Long because it is cast and unboxed; config's b, response's a
     * and that number form the result, which a new task receives through h.
     */
    public final A3.m_2 buildStartWorkRequest(Object generation) {
        d4.c_2 config = (d4.c_2)this.primary;
        d4.o_2 response = (d4.o_2)this.secondary;
        d4.l_2 result = new d4.l_2(config.b, response.a, ((Long) generation).longValue());
        A3.m_2 task = new A3.m_2();
        task.h(result);
        return task;
    }

    /**
     * Same relay as z, using a c0 task with last argument 1.
     */
    @Override
    public final void t(int windowIndex, B_2 mediaPeriodId, x_2 mediaLoadData) {
        Pair windowAndPeriodIds = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndPeriodIds != null) {
            ((u_2) ((j0_2)this.secondary).j).c(new c0(this, windowAndPeriodIds, mediaLoadData, 1));
        }
    }

    /**
     * Emojis with flag bit 4 set are accepted without a span. Otherwise the text is wrapped in a
     * Spannable on first use, and the span is added over start to end, exclusive at both ends.
     */
    @Override
    public final boolean d(CharSequence charSequence, int start, int end, h0.u_2 emoji) {
        if ((emoji.c & 4) > 0) {
            return true;
        }
        // The text is wrapped once and reused, so spans from later calls land on the same wrapper,
        // which b returns; input that is already Spannable is used directly rather than copied.
        if (((h0.x_2)this.primary) == null) {
            h0.x_2 text = new h0.x_2(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
            this.primary = text;
        }
        ((I4.a_2)this.secondary).getClass();
        v_2 spannable = new v_2(emoji);
        ((h0.x_2)this.primary).setSpan(spannable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    /**
     * Used on kind 4 instances: index i of the format list in primary maps to slot i of the output
     * array, whose length was taken from that list. Each MIME type is checked against CEA-608 and
     * CEA-708, and a format without an ID takes the generator's e value after b is called. The
     * output receives a format carrying that ID, the normalized MIME type and four copied fields,
     * and is stored back in the array.
     */
    public final void initClosedCaptionTracks(b1.p_2 extractorOutput, H1.F_2 idGenerator) {
        for (int i = 0; i < ((b1.F_2[])this.secondary).length; i++) {
            idGenerator.a();
            idGenerator.b();
            b1.F_2 output = extractorOutput.z(idGenerator.d, 3);
            v0.Format format = (v0.Format) ((List)this.primary).get(i);
            String str = format.m;
            y0.Assertions.c("Invalid closed caption MIME type provided: " + str, "application/cea-608".equals(str) || "application/cea-708".equals(str));
            String str2 = format.a;
            if (str2 == null) {
                idGenerator.b();
                str2 = idGenerator.e;
            }
            v0.FormatBuilder builder = new v0.FormatBuilder();
            builder.a = str2;
            builder.l = MimeTypes.normalize(str);
            builder.e = format.e;
            builder.d = format.d;
            builder.E = format.F;
            builder.o = format.p;
            A4.d_2.u(builder, output);
            ((b1.F_2[])this.secondary)[i] = output;
        }
    }

    /**
     * Keeps at most one session per media ID in the primary map; an existing entry, a null spec,
     * or a spec without dss.lictokenparams makes it return at once. JSON or session errors return
     * without storing anything, so a later call can try again.
     */
    public final void createSession(Context context, String mediaId, DownloadSpec downloadSpec, EventListener eventListener, String sessionId) {
        OfflinePlaybackSession session;
        HashMap map = (HashMap) this.primary;
        if (map.containsKey(mediaId)) {
            return;
        }
        if (downloadSpec == null) {
            return;
        }
        String value = downloadSpec.getValue("dss.lictokenparams");
        if (value != null) {
            try {
                JSONObject params = new JSONObject(value);
                String playbackInfo = params.getString("playbackInfo");
                String token = params.getString("token");
                String deviceDetails = Futures.describeDevice(context);
                // The track group ID comes from the listener's delegate, which must be a
                // DownloadRecord; with no listener it is null.
                String trackGroupId = eventListener != null ? ((app.download.DownloadRecord) eventListener.delegate).options.id : null;
                try {
                    // A null package name is sent as android:NA.
                    String packageName = context.getPackageName();
                    session = new OfflinePlaybackSession(
                            context,
                            Futures.buildTokenParams(playbackInfo, token, false, trackGroupId),
                            mediaId,
                            "android:" + (packageName == null ? "NA" : packageName),
                            Futures.describeApp(context),
                            deviceDetails,
                            eventListener,
                            sessionId);
                } catch (SessionException sessionException) {
                    Log.getStackTraceString(sessionException);
                    return;
                }
                map.put(mediaId, session);
            } catch (JSONException jsonException) {
                Log.getStackTraceString(jsonException);
                return;
            }
        }
    }

    /**
     * Inline bytes take precedence over the URI, and with neither the result is null. The URI path
     * shares the single cache slot with fetchByteArrayWithCache and compares with equals, so
     * switching between a byte source and a URI source starts a new load on every switch.
     */
    public final ListenableFuture loadFromRequest(MediaMetadata metadata) {
        ListenableFuture future;
        byte[] bytes = metadata.k;
        if (bytes != null) {
            future = fetchByteArrayWithCache(bytes);
        } else {
            Uri uri = metadata.m;
            if (uri != null) {
                EventLogger eventLogger = (EventLogger)this.secondary;
                Uri cachedUri = eventLogger != null && eventLogger.value instanceof Uri ? (Uri)eventLogger.value : null;
                if (cachedUri == null || !cachedUri.equals(uri)) {
                    B0.k_2 loader = (B0.k_2)this.primary;
                    loader.getClass();
                    future = ((ListeningExecutorService)loader.s).submit(new B0.j(loader, uri, 1));
                    this.secondary = new EventLogger(uri, future);
                } else {
                    future = (ListenableFuture)((EventLogger)this.secondary).result;
                    y0.Assertions.l(future);
                }
            } else {
                future = null;
            }
        }
        return future;
    }

    /**
     * Runs entirely under this instance's monitor, and the inner synchronized block re-enters the
     * same lock. A session is created for the download's media ID if needed, with the metadata
     * title passed as the session ID.
     */
    public final void handleDownloadChange(Context context, R0.d_2 download, String eventName, EventListener eventListener) {
        synchronized (this) {
        createSession(
                context,
                download.a.t,
                DownloadSpec.parseResponse(download, context),
                eventListener,
                DownloadInfo.fromDownloadJson(download).metadata.title);
            DownloadInfo downloadInfo = DownloadInfo.fromDownloadJson(download);
            try {
                JSONObject eventData = new JSONObject();
                eventData.put("status", downloadInfo.state);
                eventData.put("totalSizeBytes", downloadInfo.sizeInBytes);
                eventData.put("bytesDownloaded", downloadInfo.downloadedBytes);
                eventData.put("downloadPercent", downloadInfo.progress);
                eventData.put("lastModifiedTimestamp", downloadInfo.timestamp);
                synchronized (this) {
                    // The session is looked up under the metadata title. When one is found, the
                    // new event is added, each queued failed event follows as metaFailed, and the
                    // list is replaced with an empty one; with no session the queue is kept.
                    PlaybackSession openPlaybackSession = (PlaybackSession)((HashMap)this.primary).get(downloadInfo.metadata.title);
                    if (openPlaybackSession != null) {
                        String payload = eventData.toString();
                        openPlaybackSession.addEvent(eventName, payload);
                        ArrayList failedEvents = (ArrayList)this.secondary;
                        if (failedEvents != null) {
                            Iterator it = failedEvents.iterator();
                            while (it.hasNext()) {
                                JSONObject failedEvent = (JSONObject) it.next();
                                String failedPayload = failedEvent.toString();
                                openPlaybackSession.addEvent("metaFailed", failedPayload);
                            }
                            ((ArrayList)this.secondary).clear();
                            this.secondary = new ArrayList();
                        }
                    }
                }
                // On removal the session under the media ID is closed and dropped, and that media
                // ID's rows in the sessions table are deleted even when no session was open.
                if (eventName.equals("downloadRemoved")) {
                    String mediaId = download.a.t;
                    if (((HashMap)this.primary).containsKey(mediaId)) {
                        PlaybackSession openPlaybackSession2 = (PlaybackSession)((HashMap)this.primary).get(mediaId);
                        Objects.requireNonNull(openPlaybackSession2);
                        openPlaybackSession2.close();
                        ((HashMap)this.primary).remove(mediaId);
                    }
                    OfflineDatabase offlineDatabaseInstance = OfflineDatabase.getInstance(context);
                    String[] strArr = {mediaId};
                    offlineDatabaseInstance.deleteRows("sessions", "mediaId = ?", strArr);
                }
            } catch (JSONException e2) {
                // A JSON failure skips the event and any removal cleanup, though createSession has
                // already run.
                Log.getStackTraceString(e2);
            }
        }
    }

    /**
     * Returns the wrapper built by d, or null when d never wrapped any text.
     */
    @Override
    public final Object b() {
        return (h0.x_2)this.primary;
    }

    /**
     * Load event relay through an e0_2 task with last argument 1, carrying the load info and the
     * load data.
     */
    @Override
    public final void B(int windowIndex, B_2 mediaPeriodId, s_2 loadEventInfo, x_2 mediaLoadData) {
        Pair windowAndPeriodIds = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndPeriodIds != null) {
            ((u_2) ((j0_2)this.secondary).j).c(new e0_2(this, windowAndPeriodIds, loadEventInfo, mediaLoadData, 1));
        }
    }

    /**
     * Same as B, with last argument 2.
     */
    @Override
    public final void E(int windowIndex, B_2 mediaPeriodId, s_2 loadEventInfo, x_2 mediaLoadData) {
        Pair windowAndPeriodIds = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndPeriodIds != null) {
            ((u_2) ((j0_2)this.secondary).j).c(new e0_2(this, windowAndPeriodIds, loadEventInfo, mediaLoadData, 2));
            }
        }

    /**
     * Same as B, with last argument 0.
     */
    @Override
    public final void k(int windowIndex, B_2 mediaPeriodId, s_2 loadEventInfo, x_2 mediaLoadData) {
        Pair windowAndPeriodIds = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndPeriodIds != null) {
            ((u_2) ((j0_2)this.secondary).j).c(new e0_2(this, windowAndPeriodIds, loadEventInfo, mediaLoadData, 0));
            }
        }

    /**
     * Passes the key count in an f0_2 task with last argument 0.
     */
    @Override
    public final void H(int windowIndex, B_2 mediaPeriodId, int keyCount) {
        Pair windowAndPeriodIds = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndPeriodIds != null) {
            ((u_2) ((j0_2)this.secondary).j).c(new f0_2(this, windowAndPeriodIds, keyCount, 0));
            }
        }

    /**
     * Relays through a d0_2 task with last argument 3.
     */
    @Override
    public final void L(int windowIndex, B_2 mediaPeriodId) {
        Pair windowAndPeriodIds = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndPeriodIds != null) {
            ((u_2) ((j0_2)this.secondary).j).c(new d0_2(this, windowAndPeriodIds, 3));
            }
        }

    /**
     * Carries the exception in a B4.b_2 task with last argument 2.
     */
    @Override
    public final void M(int windowIndex, B_2 mediaPeriodId, Exception error) {
        Pair windowAndPeriodIds = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndPeriodIds != null) {
            ((u_2) ((j0_2)this.secondary).j).c(new B4.b_2(this, windowAndPeriodIds, error, 2));
            }
        }

    /**
     * Relays through a d0_2 task with last argument 1.
     */
    @Override
    public final void R(int windowIndex, B_2 mediaPeriodId) {
        Pair windowAndPeriodIds = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndPeriodIds != null) {
            ((u_2) ((j0_2)this.secondary).j).c(new d0_2(this, windowAndPeriodIds, 1));
            }
        }

    /**
     * Relays through a d0_2 task with last argument 0.
     */
    @Override
    public final void s(int windowIndex, B_2 mediaPeriodId) {
        Pair windowAndPeriodIds = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndPeriodIds != null) {
            ((u_2) ((j0_2)this.secondary).j).c(new d0_2(this, windowAndPeriodIds, 0));
            }
        }

    /**
     * Carries the IOException and the canceled flag, with the load info and the load data, in a
     * g0_2 task with last argument 0.
     */
    @Override
    public final void q(int windowIndex, B_2 mediaPeriodId, s_2 loadEventInfo, x_2 mediaLoadData, IOException error, boolean wasCanceled) {
        Pair windowAndPeriodIds = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndPeriodIds != null) {
            ((u_2) ((j0_2)this.secondary).j).c(new g0_2(
                this,
                windowAndPeriodIds,
                loadEventInfo,
                mediaLoadData,
                error,
                wasCanceled,
                0));
            }
        }

    /**
     * Only kind 7 gets a custom form, Bounds{lower=... upper=...}, built from the two slots' own
     * toString; every other kind uses Object's default.
     */
    @Override
    public final String toString() {
        return switch (this.kind) {
            case 7 -> "Bounds{lower=" + ((H.c_2)this.primary) + " upper=" + ((H.c_2)this.secondary) + "}";
            default -> super.toString();
        };
    }

    /**
     * The first call copies the HashMap in primary and caches the copy in secondary; later calls
     * return that same read-only copy, so changes made to primary afterwards do not show in it. It
     * needs secondary to start null.
     */
    public synchronized Map snapshotMap() {
        if ((Map)this.secondary == null) {
            secondary = Collections.unmodifiableMap(new HashMap((HashMap)this.primary));
        }
        return (Map)secondary;
    }

    /**
     * Kind 8: clears only the first array, and secondary keeps its entries.
     */
    public void clearSparseArray() {
        ((SparseIntArray)primary).clear();
    }

    /**
     * Under the flag's lock, asks the loader for a constructor unless the class was already found
     * missing; other lookup errors surface as RuntimeException. The constructor is fetched again
     * on every call while the flag is false, the instance is created outside the lock, and the
     * method returns null when no constructor is available.
     */
    public b1.n_2 createExtractor(Object... constructorArguments) {
        Constructor constructor = null;
        synchronized ((AtomicBoolean)secondary) {
            if (!((AtomicBoolean)secondary).get()) {
                try {
                    constructor = ((b1_2)primary).f();
                } catch (ClassNotFoundException e) {
                    // the extension is not present; remember that and stop trying
                    ((AtomicBoolean)secondary).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) return null;
        try {
            return (b1.n_2) constructor.newInstance(constructorArguments);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    /**
     * Sends one pooled Message to the Messenger in primary, with what set to action and arg1 fixed
     * at 1; data is attached only when non-null, and a RemoteException from send reaches the
     * caller.
     */
    public void sendMessage(int action, Bundle data, Messenger replyTo) throws RemoteException {
        Message message = Message.obtain();
        message.what = action;
        message.arg1 = 1;
        if (data != null) {
            message.setData(data);
        }
        message.replyTo = replyTo;
        ((Messenger)primary).send(message);
    }
}
