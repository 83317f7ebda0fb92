/*
 * Gathers unrelated callback bodies in one class. The owner, extra and target objects are cast to
 * whatever each callback needs, and kind picks a branch where one callback serves several uses. a
 * and s record a token outcome on a TrackInfo and pass it to a MessageForwarder, either directly
 * or through a looper. apply_2 works on SQLite event tables: kind 9 inserts an event, kind 10
 * rebuilds events from a cursor, and any other kind builds a dropped-event report; f queues a kind
 * 9 insert. The remaining callbacks pass their arguments on to the stored objects, and apply
 * returns a future handed to a posted runnable.
 */
package integrity.helper;

import C0.r_2;

import J2.h_2;
import J2.i_2;

import K1.C1_2;
import K1.F0_2;
import K1.G1_2;
import K1.M_2;
import K1.P0_2;
import K1.Q0_2;
import K1.Q_2;
import K1.b1_2;
import K1.c0;
import K1.g0_2;
import K1.l1_2;
import K1.o0_2;
import K1.o_2;
import K1.t1_2;
import K1.w0_2;
import K1.x0_2;
import K1.y0_2;

import R2.g_2;

import app.player.options.VdoControlOverlay;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import d4.l_2;

import dispatch.CallbackRunnable;

import app.download3.DownloadInfo;
import app.download3.ListResultListener;

import app.playback.TaskRunnable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import r2.z_2;

import app.download2.OfflineDatabase;

import app.fetch.DispatchRunnable;

import v0.S_2;

import y0.Acceptor;
import y0.Util;

public final class TaskAdapter implements A3.d_2, A3.c_2, M_2, Acceptor, F0_2, P0_2, AsyncFunction, S2.b_2, R2.e_2, ListResultListener {
    /**
     * Read only by apply_2 (9, 10, other) and apply (6, other); every other callback ignores it.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final Object target;

    public TaskAdapter(Object owner, Object extra, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Stores the result on the owning TrackInfo before forwarding, so it is already set when the
     * forwarder runs. With a looper in extra, the forwarder and result are posted to that looper
     * in a DispatchRunnable with code 24; otherwise the forwarder is called synchronously on the
     * calling thread.
     */
    @Override
    public void a(Object obj) {
        l_2 tokenResult = (l_2) obj;
        ((TrackInfo) this.owner).result = tokenResult;
        final MessageForwarder messageForwarder = (MessageForwarder) this.target;
        Looper looper = (Looper) this.extra;
        if (looper != null) {
            new Handler(looper).post(new DispatchRunnable(messageForwarder, tokenResult, 24));
        } else {
            messageForwarder.a(tokenResult);
        }
    }

    @Override
    public Object apply_2(Object obj) {
        N2.c_2 dropReason = N2.c_2.CACHE_FULL;
        Object obj2 = this.target;
        Object obj3 = this.extra;
        Object obj4 = this.owner;
        switch (this.kind) {
            case 9: {
                // Stores one event; payloads above the configured size go into event_payloads chunks
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                // Database size in bytes is page_count times page_size. For example, 2560 pages of
                // 4096 bytes give 10485760. If the size reaches eventStoreConfig.a, nothing is
                // written, one CACHE_FULL drop is recorded for the transport name, and -1 is
                // returned.
                long simpleQueryForLong = ((g_2) obj4).a().compileStatement("PRAGMA page_count").simpleQueryForLong() * ((g_2) obj4).a().compileStatement("PRAGMA page_size").simpleQueryForLong();
                R2.a_2 eventStoreConfig = ((g_2) obj4).v;
                long j = eventStoreConfig.a;
                h_2 transportEvent = (h_2) obj3;
                String str = transportEvent.a;
                if (simpleQueryForLong >= j) {
                    ((g_2) obj4).f(1L, dropReason, str);
                    return -1L;
                }
                i_2 transportContext = (i_2) obj2;
                // Reuses the context's row if one is found. Otherwise it inserts a row with
                // next_request_ms 0 and the priority converted by U2.a_2.a, adds Base64 extras
                // only when they are non-null, and uses the new row id.
                Long findContextId = g_2.b(sQLiteDatabase, transportContext);
                long contextId;
                if (findContextId != null) {
                    contextId = findContextId;
                } else {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", transportContext.a);
                    contextValues.put("priority", Integer.valueOf(U2.a_2.a(transportContext.c)));
                    contextValues.put("next_request_ms", Integer.valueOf(0));
                    byte[] extras = transportContext.b;
                    if (extras != null) {
                        contextValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    contextId = sQLiteDatabase.insert("transport_contexts", null, contextValues);
                }
                J2.l_2 encodedPayload = transportEvent.c;
                byte[] bArr = encodedPayload.b;
                // A payload no longer than e bytes is stored inline. A longer one leaves an empty
                // payload in events and is split into chunk rows below.
                boolean z = bArr.length <= eventStoreConfig.e;
                ContentValues contentValues = new ContentValues();
                contentValues.put("context_id", Long.valueOf(contextId));
                contentValues.put("transport_name", str);
                contentValues.put("timestamp_ms", Long.valueOf(transportEvent.d));
                contentValues.put("uptime_ms", Long.valueOf(transportEvent.e));
                contentValues.put("payload_encoding", encodedPayload.a.a);
                contentValues.put("code", transportEvent.b);
                contentValues.put("num_attempts", (Integer) 0);
                contentValues.put("inline", Boolean.valueOf(z));
                byte[] bArr2 = new byte[0];
                if (z) {
                    bArr2 = bArr;
                }
                contentValues.put("payload", bArr2);
                // This row id links the chunk and metadata rows that follow and is the value
                // returned.
                long insert = sQLiteDatabase.insert("events", null, contentValues);
                if (!z) {
                    // The chunk count rounds up: 2500 bytes with e of 1000 gives 3 rows, sequence
                    // 1 to 3, covering bytes 0-999, 1000-1999 and 2000-2499, with Math.min
                    // clamping the last one.
                    long ceil = (long) Math.ceil(((double) bArr.length) / ((double) eventStoreConfig.e));
                    int i = 1;
                    while (((long) i) <= ceil) {
                        byte[] copyOfRange = Arrays.copyOfRange(bArr, (i - 1) * eventStoreConfig.e, Math.min(i * eventStoreConfig.e, bArr.length));
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("event_id", Long.valueOf(insert));
                        contentValues2.put("sequence_num", Integer.valueOf(i));
                        contentValues2.put("bytes", copyOfRange);
                        sQLiteDatabase.insert("event_payloads", null, contentValues2);
                        i++;
                    }
                }
                // Writes one event_metadata row per entry; an empty map adds none.
                Iterator metadataIterator = Collections.unmodifiableMap(transportEvent.f).entrySet().iterator();
                while (metadataIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) metadataIterator.next();
                    ContentValues contentValues3 = new ContentValues();
                    contentValues3.put("event_id", Long.valueOf(insert));
                    contentValues3.put("name", (String) entry.getKey());
                    contentValues3.put("value", (String) entry.getValue());
                    sQLiteDatabase.insert("event_metadata", null, contentValues3);
                }
                return Long.valueOf(insert);
            }
            case 10: {
                // Reads stored events, joining chunked payloads back together
                Cursor cursor = (Cursor) obj;
                // Columns are read by position: 0 id, 1 transport name, 2 and 3 longs, 4 encoding,
                // 5 inline payload, 6 nullable code, 7 inline flag. The query producing the cursor
                // must keep this order.
                while (cursor.moveToNext()) {
                    long j2 = cursor.getLong(0);
                    boolean z2 = cursor.getInt(7) != 0;
                    r_2 event = new r_2();
                    event.s = new HashMap<>();
                    String transportName = cursor.getString(1);
                    if (transportName == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    event.t = transportName;
                    event.w = cursor.getLong(2);
                    event.x = cursor.getLong(3);
                    if (z2) {
                        String string = cursor.getString(4);
                        // A null encoding column falls back to g_2.x, in both branches.
                        G2.b_2 encoding = string == null ? g_2.x : new G2.b_2(string);
                        event.v = new J2.l_2(encoding, cursor.getBlob(5));
                    } else {
                        String string2 = cursor.getString(4);
                        G2.b_2 encoding2 = string2 == null ? g_2.x : new G2.b_2(string2);
                        // Chunks come back ordered by sequence_num, so concatenating them restores
                        // the original byte order. The first pass sums their lengths to size the
                        // array and the second copies them end to end. With no chunk rows the
                        // payload is empty, and the chunk cursor is closed even if reading throws.
                        Cursor query = ((g_2) obj4).a().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(j2)}, null, null, "sequence_num");
                        byte[] bArr3;
                        try {
                            ArrayList arrayList = new ArrayList();
                            int i2 = 0;
                            while (query.moveToNext()) {
                                byte[] blob = query.getBlob(0);
                                arrayList.add(blob);
                                i2 += blob.length;
                            }
                            bArr3 = new byte[i2];
                            int i3 = 0;
                            for (int i4 = 0; i4 < arrayList.size(); i4++) {
                                byte[] bArr4 = (byte[]) arrayList.get(i4);
                                System.arraycopy(bArr4, 0, bArr3, i3, bArr4.length);
                                i3 += bArr4.length;
                            }
                        } finally {
                            query.close();
                        }
                        event.v = new J2.l_2(encoding2, bArr3);
                    }
                    // A null code column leaves u unset rather than zero.
                    if (!cursor.isNull(6)) {
                        event.u = cursor.getInt(6);
                    }
                    h_2 eventInternal = event.j();
                    // Each rebuilt event is paired with its row id and the context in target, then
                    // appended to the list in extra; the branch itself returns null.
                    R2.b_2 storedEvent = new R2.b_2(j2, (i_2) obj2, eventInternal);
                    ((ArrayList) obj3).add(storedEvent);
                }
                return null;
            }
            default: {
                // Collects dropped-event counts per log source and builds the metrics report
                Cursor cursor2 = (Cursor) obj;
                // Groups rows in the map from extra by the source in column 0, adding for each row
                // its count from column 2 and its reason from column 1.
                HashMap hashMap = (HashMap) obj3;
                while (cursor2.moveToNext()) {
                    String string3 = cursor2.getString(0);
                    int i5 = cursor2.getInt(1);
                    N2.c_2 dropReason3 = N2.c_2.REASON_UNKNOWN;
                    // Codes 0 to 6 map to fixed reasons, with 2 being the CACHE_FULL used by the
                    // insert branch. Any other value, such as 9, is logged and kept as
                    // REASON_UNKNOWN.
                    if (i5 != 0) {
                        if (i5 == 1) {
                            dropReason3 = N2.c_2.MESSAGE_TOO_OLD;
                        } else if (i5 == 2) {
                            dropReason3 = dropReason;
                        } else if (i5 == 3) {
                            dropReason3 = N2.c_2.PAYLOAD_TOO_BIG;
                        } else if (i5 == 4) {
                            dropReason3 = N2.c_2.MAX_RETRIES_REACHED;
                        } else if (i5 == 5) {
                            dropReason3 = N2.c_2.INVALID_PAYLOD;
                        } else if (i5 != 6) {
                            z_2.w("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(i5));
                        } else {
                            dropReason3 = N2.c_2.SERVER_ERROR;
                        }
                    }
                    long j3 = cursor2.getLong(2);
                    if (!hashMap.containsKey(string3)) {
                        hashMap.put(string3, new ArrayList());
                    }
                    ((List) hashMap.get(string3)).add(new N2.d_2(j3, dropReason3));
                }
                A2.i_2 metricsBuilder = (A2.i_2) obj2;
                Iterator iterator = hashMap.entrySet().iterator();
                // Each source becomes one entry holding an unmodifiable view of its drop list.
                while (iterator.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) iterator.next();
                    int initValue = N2.e_2.c;
                    new ArrayList<>();
                    ((ArrayList) metricsBuilder.t).add(new N2.e_2((String) entry2.getKey(), Collections.unmodifiableList((List) entry2.getValue())));
                }
                // The stored last upload time is read inside its own transaction and paired with
                // the value from t.q(). The statement cursor is closed before the transaction
                // ends.
                long q = ((g_2) obj4).t.q();
                SQLiteDatabase database = ((g_2) obj4).a();
                database.beginTransaction();
                N2.g_2 lastUploadState;
                try {
                    Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        stateCursor.moveToNext();
                        long lastUpload = stateCursor.getLong(0);
                        lastUploadState = new N2.g_2(lastUpload, q);
                    } finally {
                        stateCursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                metricsBuilder.s = lastUploadState;
                // Storage use is again page_count times page_size, reported together with the
                // limit a from R2.a_2.f.
                long simpleQueryForLong2 = ((g_2) obj4).a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                simpleQueryForLong2 = ((g_2) obj4).a().compileStatement("PRAGMA page_size").simpleQueryForLong() * simpleQueryForLong2;
                R2.a_2 eventStoreConfig2 = R2.a_2.f;
                metricsBuilder.u = new N2.b_2(new N2.f_2(simpleQueryForLong2, eventStoreConfig2.a));
                metricsBuilder.v = (String) ((g_2) obj4).w.get();
                return new N2.LogEventDroppedReport((N2.g_2) metricsBuilder.s, Collections.unmodifiableList((ArrayList) metricsBuilder.t), (N2.b_2) metricsBuilder.u, (String) metricsBuilder.v);
            }
        }
    }

    /**
     * Calls requestBundle.e only when the owner's E mapping has a collection for this bundle that
     * contains the string in extra. A bundle with no entry is skipped.
     */
    @Override
    public void b(w0_2 requestBundle, int i) throws RemoteException {
        Collection<String> collection = (Collection) ((o0_2) this.owner).E.asMap().get(requestBundle);
        if (collection != null && collection.contains((String) this.extra)) {
            requestBundle.e(i, (String) this.extra, (c0) this.target);
        }
    }

    /**
     * Passes the listener the c.a values reached through the s fields of owner and extra, together
     * with the Integer in target.
     */
    @Override
    public void notifyListener(Object obj) {
        ((S_2) obj).K(((t1_2) ((r_2) this.owner).s).c.a, ((t1_2) ((r_2) this.extra).s).c.a, (Integer) this.target);
    }

    /**
     * A null bundle in target is replaced by Bundle.EMPTY, so the call below never receives null.
     */
    @Override
    public void d(x0_2 serviceResult) {
        Q0_2 mediaSessionOwner = (Q0_2) this.owner;
        Bundle bundle = (Bundle) this.target;
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        mediaSessionOwner.h.o(serviceResult, (C1_2) this.extra, bundle);
    }

    /**
     * Logs the event, then passes eventStore.c a kind 9 TaskAdapter, so apply_2's insert branch
     * runs with the store, event and context. After that it calls scheduler.a.a for the context
     * with 1 and false, and returns null.
     */
    @Override
    public Object f() {
        P2.a_2 scheduler = (P2.a_2) this.owner;
        g_2 eventStore = (g_2) scheduler.d;
        i_2 transportContext = (i_2) this.extra;
        h_2 transportEvent = (h_2) this.target;
        Log.d("TransportRuntime." + "SQLiteEventStore", "Storing event with priority=" + transportContext.c + ", name=" + transportEvent.a + " for destination " + transportContext.a);
        eventStore.c(new TaskAdapter(eventStore, transportEvent, transportContext, 9));
        scheduler.a.a(transportContext, 1, false);
        return null;
    }

    /**
     * Sends serviceRequest.c, the given int, the bundle built from extra and the bundle in target.
     */
    @Override
    public void h(o_2 serviceHandle, int i) throws RemoteException {
        Q_2 serviceRequest = (Q_2) this.owner;
        Bundle bundle = ((C1_2) this.extra).b();
        serviceHandle.p1(serviceRequest.c, i, bundle, (Bundle) this.target);
    }

    /**
     * Shows the clear-storage option when any download in target or in the received list has a
     * title that is not pending deletion. Titles are the ids compared, and duplicates are kept
     * because only emptiness matters. If every title is pending deletion, or both lists are empty,
     * the option is hidden.
     */
    @Override
    public void onResult(ArrayList arrayList) {
        VdoControlOverlay vdoControlOverlay = (VdoControlOverlay) this.extra;
        List<DownloadInfo> successfulDownloads = (ArrayList) this.target;
        ArrayList pendingDeletionIds = OfflineDatabase.getInstance(vdoControlOverlay.getContext()).getPendingDeletionIds();
        ArrayList mediaIds = new ArrayList<>();
        for (DownloadInfo downloadInfo : successfulDownloads) {
            String mediaId = downloadInfo.metadata.title;
            if (!pendingDeletionIds.contains(mediaId)) {
                mediaIds.add(mediaId);
            }
        }
        for (DownloadInfo downloadInfo : (ArrayList<DownloadInfo>) arrayList) {
            String mediaId = downloadInfo.metadata.title;
            if (!pendingDeletionIds.contains(mediaId)) {
                mediaIds.add(mediaId);
            }
        }
        vdoControlOverlay.setShowClearStorageOption(!mediaIds.isEmpty());
    }

    /**
     * Mirrors a: clears the TrackInfo result, then either posts the exception to the looper in a
     * DispatchRunnable with code 25 or calls the forwarder's s on the calling thread.
     */
    @Override
    public void s(Exception exc) {
        ((TrackInfo) this.owner).result = null;
        final MessageForwarder messageForwarder = (MessageForwarder) this.target;
        Looper looper = (Looper) this.extra;
        if (looper != null) {
            new Handler(looper).post(new DispatchRunnable(messageForwarder, exc, 25));
        } else {
            messageForwarder.s(exc);
        }
    }

    /**
     * Both branches build a g0_2 from the owner, the x0_2 in extra and a runnable, then post a
     * CallbackRunnable holding a new SettableFuture to the owner's handler l through Util.S. They
     * return that future, which nothing in this method completes. Kind 6 uses a CallbackRunnable
     * with target and obj's controller info; any other kind uses a TaskRunnable with target and
     * obj's list.
     */
    @Override
    public ListenableFuture apply(Object obj) {
        Object obj2 = this.extra;
        Object obj3 = this.target;
        Object obj4 = this.owner;
        switch (this.kind) {
            case 6: {
                y0_2 controllerInfo = (y0_2) obj;
                o0_2 serviceManager = (o0_2) obj4;
                Handler handler = serviceManager.l;
                CallbackRunnable sessionTask = new CallbackRunnable(serviceManager, (b1_2) obj3, controllerInfo, 13);
                g0_2 serviceRequest = new g0_2(serviceManager, (x0_2) obj2, sessionTask);
                G1_2 progressListener = new G1_2(0);
                int i2 = Util.a;
                SettableFuture resultHolder = SettableFuture.create();
                Util.S(handler, new CallbackRunnable(resultHolder, serviceRequest, progressListener, 23));
                return resultHolder;
            }
            default: {
                List list = (List) obj;
                o0_2 serviceManager2 = (o0_2) obj4;
                Handler handler2 = serviceManager2.l;
                x0_2 serviceResult;
                TaskRunnable commandRunnable = new TaskRunnable(serviceManager2, (l1_2) obj3, serviceResult = (x0_2) obj2, list, 11);
                g0_2 serviceRequest2 = new g0_2(serviceManager2, serviceResult, commandRunnable);
                G1_2 progressListener2 = new G1_2(0);
                int i3 = Util.a;
                SettableFuture resultHolder2 = SettableFuture.create();
                Util.S(handler2, new CallbackRunnable(resultHolder2, serviceRequest2, progressListener2, 23));
                return resultHolder2;
            }
        }
    }
}
