/*
 * Routes many callback interfaces through one small object that holds a `kind` code and a
 * `target`. Each interface method casts `target` to the type it needs, and several methods switch
 * on `kind` to pick a branch. Those branches cover player listener notifications, surface
 * attachment, format matching, download progress, session layout dispatch, SQLite event-store
 * upkeep, license response handling with local broadcasts, a gzip JSON upload over HTTP, content
 * committed from an input method, offline list results and session connection handling. A caller
 * must pair the constructor's `kind` and `target` with the interface method it will call, because
 * a `target` of the wrong type throws ClassCastException at the cast.
 */
package app.download2;

import C0.EventBuilder;

import C0.Annotator;

import E0.PlaybackState;

import E0.J_2;

import E0.PlaybackException;

import K1.ClientInfo;
import K1.ConnectionInfo;
import K1.LayoutCallback;
import K1.LayoutHolder;
import K1.Listener;
import K1.MediaLayout;
import K1.MediaSessionClient;
import K1.PlaybackManager;
import K1.PlaybackPosition;
import K1.RequestBundle;
import K1.RequestListener;
import K1.ResultCallback;
import K1.ServiceManager;
import K1.ServiceRequest;
import K1.SessionController;
import K1.SessionFactory;
import K1.SessionResultCode;
import app.media.control.SwitchDelegate;

import O1.ReleaseOptions;
import O1.Releasable;

import P.P_2;
import P.ContentInfo;
import P.InfoBuilder;
import P.LegacyInfoBuilder;

import P0.Filter;
import P0.FormatEntry;
import P0.FormatUtils;

import R0.ProgressHolder;
import R0.SparseFlags;

import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;

import app.core.ServiceBundle;

import app.download3.ListResultListener;

import app.media.MultiHolder;

import app.playback.ActionCallback;
import app.playback.TimeRange;

import B2.PlayerHost;

import app.database.DatabaseHelper;

import sessions.SessionEvent;
import F0.SessionListener;

import H2.BackendConfig;
import H2.BackendRequest;
import H2.BackendResponse;

import I2.LogRequest;
import I2.ResponseParser;

import J2.i_2;

import common.Constants;

import N2.c_2;
import N2.LogEventDroppedReport;

import R2.EventSource;
import R2.EventStore;
import R2.SQLiteEventStore;

import S2.b_2;

import U.InfoHolder;

import app.analytics.Analytics;

import g4.EncodingHolder;

import embedding.ParserUtils;

import integrity.helper.TaskAdapter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.common.util.concurrent.ListenableFuture;

import n4.EncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import p.ViewContainer;

import p4.EncoderConfig;
import p4.ProtoEncoder;

import player.overlay.ClearOfflineDialogFragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import r2.z_2;

import telemetry.PlaybackSession;
import telemetry.SessionRegistry;

import v0.AudioFormat;
import v0.Cue;
import v0.PlayerCommands;
import media.PlayerListener;

import x0.CueGroup;

import y0.Acceptor;
import y0.Assertions;
import y0.Provider;

public final class DispatchAdapter
        implements Acceptor,
        RequestListener,
        Provider,
        Listener,
        LayoutCallback,
        Filter,
        ListResultListener,
        b_2,
        Annotator, LicenseListener {
    /**
     * Chooses the branch in notifyListener, dispatch, f, onLicenseResponse and onRequestChanged,
     * and any unlisted value takes the default branch there. onLayout, accept, matches,
     * onProgress, sendRequest, commitContent and onResult ignore it.
     */
    public final int kind;
    /**
     * The single object every callback casts and works on. Its required type depends on which
     * method is called and, where there is a switch, on `kind`.
     */
    public final Object target;

    public DispatchAdapter(SessionEvent actual, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Passes the holder to `target`, which must implement Provider. The request bundle is not
     * used.
     */
    @Override
    public void onLayout(LayoutHolder holder, RequestBundle result) {
        ((Provider) target).accept(holder);
    }

    /**
     * `target` must be the Surface to show. The holder's current surface is detached first, and
     * then the new one is set on the holder's player.
     */
    @Override
    public void accept(Object value) {
        LayoutHolder holder = (LayoutHolder) value;
        Surface surface = (Surface) target;
        holder.detachSurface();
        ((J_2) holder.player).setVideoSurface(surface);
    }

    /**
     * Returns 1 when the entry's mime equals either the format's mime or the id from formatIdOf,
     * and the entry also matches the format with the flag false. Otherwise it returns 0.
     */
    @Override
    public int matches(Object value) {
        FormatEntry fallback = (FormatEntry) value;
        // Calling getClass throws NullPointerException when `value` is null.
        fallback.getClass();
        AudioFormat format = (AudioFormat) target;
        return (fallback.mime.equals(format.mime)
                || fallback.mime.equals(FormatUtils.formatIdOf(format)))
                && fallback.matches(format, false) ? 1 : 0;
    }

    @Override
    public void notifyListener(Object value) {
        // Kinds 1 to 5 cast `value` to PlayerListener, and kinds 8 and 9 cast it to
        // SessionListener. Kinds 6, 7 and every other value reach the default branch.
        switch (kind) {
            case 1:
                ((PlayerListener) value).onAvailableCommandsChanged((PlayerCommands) target);
                return;
            case 2:
                ((PlayerListener) value).onCues((CueGroup) target);
                return;
            // Reads the metadata from the playlist held by the PlaybackState target.
            case 3:
                ((PlayerListener) value).onMediaMetadataChanged(((PlaybackState) target).playlist.metadata);
                return;
            case 4:
                ((PlayerListener) value).onCueChanged((Cue) target);
                return;
            case 5:
                ((PlayerListener) value).onCuesChanged((List) target);
                return;
            case 8:
                ((SessionListener) value).onPlayerError((PlaybackException) target);
                return;
            case 9:
                ((SessionListener) value).onError((Exception) target);
                return;
            default:
                // Only a cast and null check run here, and no listener callback is invoked.
                SessionListener listener = (SessionListener) value;
                listener.getClass();
                return;
        }
    }

    @Override
    public void onProgress(long length, long downloaded, long cached) {
        ProgressHolder holder = (ProgressHolder) this.target;
        SparseFlags sizeListener = holder.listener;
        if (sizeListener != null) {
            // An unknown (-1) or empty length gives no percentage.
            sizeListener.update(length, downloaded, length != -1 && length != 0 ? (downloaded * 100.0f) / length : -1.0f);
        }
    }

    @Override
    public Object dispatch(ServiceManager repository, RequestBundle scope, int sample) {
        // Kind 16 delegates to handleRequest with `target` as the ClientInfo. Every other kind
        // returns an already completed void future, so callers never wait on it.
        switch (this.kind) {
            case 16:
                return repository.handleRequest(scope, (ClientInfo) this.target);
            default:
                ListenableFuture future = com.google.common.util.concurrent.Futures.immediateVoidFuture();
                // A stopped repository gets the finished future, and no layout callback or
                // notification is sent.
                if (repository.isStopped()) {
                    return future;
                }
                LayoutHolder holder = repository.currentLayout;
                ((LayoutCallback) target).onLayout(holder, scope);
                // The target callback sees the current layout before notifyLayout reports result
                // code 0 for this sample.
                PlaybackManager.notifyLayout(scope, sample, new SessionResultCode(0));
                return future;
        }
    }

    @Override
    public Object f() {
        Object obj = this.target;
        // Every branch works on an SQLiteEventStore, reached in a different way for each kind, and
        // each write runs inside a transaction.
        switch (this.kind) {
            case 22:
                SQLiteEventStore store = (SQLiteEventStore) ((EventStore) obj);
                store.getClass();
                // The fresh aggregator and map go to the row callback that m runs over the cursor,
                // and the report that m returns is the result.
                A2.i_2 eventAggregator = new A2.i_2();
                eventAggregator.s = null;
                eventAggregator.t = new ArrayList();
                eventAggregator.u = null;
                eventAggregator.v = "";
                HashMap<String, Long> hashMap = new HashMap<>();
                SQLiteDatabase writableDatabase = store.a();
                // setTransactionSuccessful is reached only if m returns normally. An exception
                // skips it, and the finally block still ends the transaction.
                writableDatabase.beginTransaction();
                LogEventDroppedReport report;
                try {
                    report = (LogEventDroppedReport) SQLiteEventStore.m(
                            writableDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]),
                            new TaskAdapter(store, hashMap, eventAggregator, 11));
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
                return report;
            case 23:
                SQLiteEventStore store2 = (SQLiteEventStore) ((EventSource) obj);
                // Events older than the clock value from t.q() minus the retention are expired.
                // For example, a clock of 100,000,000 ms and a retention of 86,400,000 ms give a
                // cutoff of 13,600,000.
                long cutoffMs = store2.t.q() - store2.v.retentionMs;
                SQLiteDatabase writableDatabase2 = store2.a();
                writableDatabase2.beginTransaction();
                try {
                    String[] strArr = {String.valueOf(cutoffMs)};
                    // Counts per transport are read before the delete so that f can record them
                    // with MESSAGE_TOO_OLD. The delete then reuses the same cutoff argument.
                    Cursor cursorRawQuery2 = writableDatabase2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        while (cursorRawQuery2.moveToNext()) {
                            int count = cursorRawQuery2.getInt(0);
                            String string = cursorRawQuery2.getString(1);
                            store2.f(count, c_2.MESSAGE_TOO_OLD, string);
                        }
                    } finally {
                        cursorRawQuery2.close();
                    }
                    // The number of deleted rows, boxed, is the result. The count query, the drop
                    // records and the delete commit together or not at all.
                    Integer numValueOf = Integer.valueOf(writableDatabase2.delete("events", "timestamp_ms < ?", strArr));
                    writableDatabase2.setTransactionSuccessful();
                    return numValueOf;
                } finally {
                    writableDatabase2.endTransaction();
                }
            case 24:
                // Here the store is reached through the `i` field of the Q2.h_2 target.
                SQLiteEventStore sQLiteEventStore = (SQLiteEventStore) ((Q2.h_2) obj).i;
                SQLiteDatabase writableDatabase3 = sQLiteEventStore.a();
                writableDatabase3.beginTransaction();
                try {
                    // The dropped-event rows are cleared and the upload time is stamped in one
                    // transaction, so either both changes persist or neither does.
                    writableDatabase3.compileStatement("DELETE FROM log_event_dropped").execute();
                    writableDatabase3.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + sQLiteEventStore.t.q()).execute();
                    writableDatabase3.setTransactionSuccessful();
                } finally {
                    writableDatabase3.endTransaction();
                }
                return null;
            default:
                ServiceBundle serviceBundle = (ServiceBundle) obj;
                // Each item loaded with SwitchDelegate(12) is passed on to the repository's `a`
                // with the arguments 1 and false.
                for (i_2 builder : (Iterable<i_2>) ((SQLiteEventStore) serviceBundle.dataSource).loadAll(new SwitchDelegate(12))) {
                    serviceBundle.repository.a(builder, 1, false);
                }
                return null;
        }
    }

    /**
     * Kind 0 fills an AudioFocusHolder. Any other kind takes the default branch, where the first
     * argument is both the session key and the media_Id of the row to update, the second is a view
     * id, and the last becomes the session's licenseLoadDuration.
     */
    public void onLicenseResponse(String oauthToken, String propertyName, String value, long propertyValue) {
        switch (this.kind) {
            case 0:
                AudioFocusHolder data = (AudioFocusHolder) target;
                data.getClass();
                try {
                    JSONObject jSONObject = new JSONObject(value);
                    if (jSONObject.has("annotationCode")) {
                        data.kind = jSONObject.getString("annotationCode");
                    }
                    if (jSONObject.has("metaData")) {
                        String metaData = jSONObject.getString("metaData");
                        char[] hexChars = Constants.HEX_CHARS;
                        // metaData is a Base64 encoded hex value; bits of its binary form select the level.
                        data.primary = Integer.toBinaryString(Integer.parseInt(Constants.decodeToString(Base64.decode(metaData.getBytes(), 2)), 16)).startsWith("11", 6) ? "L3" : "L1";
                    }
                    return;
                } catch (JSONException e) {
                    Log.getStackTraceString(e);
                    char[] hexChars = Constants.HEX_CHARS;
                    // A malformed JSON body reaches the caller as IllegalArgumentException
                    // wrapping the JSONException.
                    throw new IllegalArgumentException(e);
                }
            default:
                EventBuilder eventBuilder = (EventBuilder) target;
                eventBuilder.getClass();
                Context context = (Context) eventBuilder.context;
                PlaybackSession session = SessionRegistry.getInstance().getSession(oauthToken, false);
                // The body is parsed three separate times, each with its own failure handling, so
                // one bad section does not stop the others.
                String annotations = null;
                try {
                    JSONObject jSONObject2 = new JSONObject(value);
                    if (jSONObject2.has("annotationCode")) {
                        annotations = jSONObject2.getString("annotationCode");
                    }
                } catch (Exception e2) {
                    Log.getStackTraceString(e2);
                    char[] hexChars = Constants.HEX_CHARS;
                    // A body that fails to parse leaves the annotations null.
                    annotations = null;
                }
                TimeRange time_range = new TimeRange();
                try {
                    JSONObject jSONObject3 = new JSONObject(value);
                    long syncDelta;
                    long resumeTime;
                    if (jSONObject3.has("lastResumeTime")) {
                        JSONObject jSONObject4 = jSONObject3.getJSONObject("lastResumeTime");
                        syncDelta = jSONObject4.has("syncDelta") ? jSONObject4.getLong("syncDelta") : 0L;
                        // resumeTime is scaled by 1000, so 12 becomes 12000, while syncDelta is
                        // kept as given. A missing key gives 0.
                        resumeTime = jSONObject4.has("resumeTime") ? 1000L * jSONObject4.getLong("resumeTime") : 0L;
                    } else {
                        syncDelta = 0L;
                        resumeTime = 0L;
                    }
                    time_range = new TimeRange(resumeTime, syncDelta);
                } catch (JSONException e3) {
                    // On a parse failure the error is reported asynchronously, and time_range
                    // keeps the empty TimeRange created above.
                    OfflineDatabase.getInstance((Context) eventBuilder.context).reportErrorAsync(e3, null, true);
                }
                OfflineDatabase offlineDatabaseInstance = OfflineDatabase.getInstance((Context) eventBuilder.context);
                offlineDatabaseInstance.getClass();
                ContentValues contentValues = new ContentValues();
                // The column is always written, so a missing or unreadable annotationCode stores
                // null.
                contentValues.put("b64Annotations", annotations);
                ((DatabaseHelper) offlineDatabaseInstance.dbHelper).getWritableDatabase().update("media_item_detail", contentValues, "media_Id = ?", new String[]{oauthToken});
                try {
                    JSONObject jSONObject5 = new JSONObject(value);
                    if (jSONObject5.has("tags")) {
                        Analytics.setTags(session, jSONObject5.getString("tags"));
                    }
                    if (jSONObject5.has("metaData")) {
                        String metaData = jSONObject5.getString("metaData");
                        char[] hexChars = Constants.HEX_CHARS;
                        // A bit pattern in the decoded metadata marks playback as blocked.
                        if (Integer.toBinaryString(Integer.parseInt(Constants.decodeToString(Base64.decode(metaData.getBytes(), 2)), 16)).startsWith("01", 8)) {
                            Intent intent = new Intent("enf_blocked_action");
                            intent.putExtra("enf_blocked", true);
                            LocalBroadcastManager.a(context).c(intent);
                        }
                    }
                } catch (Exception e4) {
                    Log.getStackTraceString(e4);
                    char[] hexChars = Constants.HEX_CHARS;
                }
                // The filter broadcast goes out only with a non-empty view id, and a null
                // annotation is sent as an empty string.
                if (propertyName != null && !propertyName.isEmpty()) {
                    Intent intent2 = new Intent("vdo_player_annotation_filter");
                    intent2.putExtra("vdo_player_view_id", propertyName);
                    if (annotations == null) {
                        annotations = "";
                    }
                    intent2.putExtra("vdo_player_annotation", annotations);
                    LocalBroadcastManager.a(context).c(intent2);
                }
                // This broadcast is always sent, even with the empty TimeRange left after a parse
                // failure.
                Intent intent3 = new Intent("server_resume_setting_action");
                intent3.putExtra("server_resume_setting", time_range);
                LocalBroadcastManager.a(context).c(intent3);
                // The duration is recorded only for an open session and is written under the
                // session's lock.
                if (session != null && !session.closed) {
                    synchronized (session) {
                        session.licenseLoadDuration = propertyValue;
                    }
                }
                return;
        }
    }

    public BackendResponse sendRequest(Object value) throws IOException {
        BackendRequest request = (BackendRequest) value;
        BackendConfig config = (BackendConfig) target;
        z_2.d("CctTransportBackend", "Making request to: %s", request.url);
        // Sends the encoded body as a gzip-compressed POST. The connect timeout is fixed at 30 s
        // and the read timeout comes from the config. Redirects are not followed here.
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(config.readTimeout);
        connection.setDoOutput(true);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.3 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Connection failures answer with 500, encoding and other I/O failures with 400.
        try (OutputStream outputStream = connection.getOutputStream();
                OutputStream stream = new GZIPOutputStream(outputStream)) {
            EncodingHolder encoder = config.encoder;
            LogRequest body = request.body;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            EncoderConfig encoderConfig = (EncoderConfig) encoder.config;
            ProtoEncoder protoEncoder = new ProtoEncoder(writer, encoderConfig.objectEncoders, encoderConfig.valueEncoders,
                    encoderConfig.fallbackEncoder, encoderConfig.ignoreNulls);
            protoEncoder.encodeValue(body);
            // finish completes the encoding, and the flush pushes the writer's buffered text into
            // the gzip stream before it closes.
            protoEncoder.finish();
            protoEncoder.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            Log.e("TransportRuntime.".concat("CctTransportBackend"), "Couldn't open connection, returning with 500", e);
            return new BackendResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Log.e("TransportRuntime.".concat("CctTransportBackend"), "Couldn't encode request, returning with 400", e);
            return new BackendResponse(400, null, 0L);
        }
        int responseCode = connection.getResponseCode();
        String statusLine = ParserUtils.concat("Status Code: ", responseCode);
        Log.i("TransportRuntime.".concat("CctTransportBackend"), statusLine);
        String contentTypeLine = "Content-Type: " + connection.getHeaderField("Content-Type");
        Log.i("TransportRuntime.".concat("CctTransportBackend"), contentTypeLine);
        String contentEncodingLine = "Content-Encoding: " + connection.getHeaderField("Content-Encoding");
        Log.i("TransportRuntime.".concat("CctTransportBackend"), contentEncodingLine);
        // Any code other than 200 or the redirects 301, 302 and 307 is returned with no URL and no
        // wait time.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new BackendResponse(responseCode, null, 0L);
            }
            // The body is unzipped only when the response declares gzip encoding, and only the
            // parsed wait time is kept.
            try (InputStream inputStream = connection.getInputStream();
                    InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                            ? new GZIPInputStream(inputStream)
                            : inputStream) {
                long waitMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(stream))).waitMillis;
                return new BackendResponse(responseCode, null, waitMillis);
            }
        }
        String location = connection.getHeaderField("Location");
        // The Location header is returned for the caller to retry. A redirect without that header
        // makes new URL(null) throw MalformedURLException to the caller.
        return new BackendResponse(responseCode, new URL(location), 0L);
    }

    public boolean commitContent(PlayerHost host, int flags, Bundle opts) {
        final ContentInfo contentInfo;
        InfoBuilder infoBuilderWrap;
        // On API level 25 and higher with flag bit 1 set, read permission is requested first, and
        // a failure returns false. The options are copied so the caller's bundle is not changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & 1) != 0) {
            try {
                ((InfoHolder) host.infoHolder).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable infoParcelable = (Parcelable) ((InfoHolder) host.infoHolder).getInfoParcelable();
            opts = opts == null ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", infoParcelable);
        }
        ClipData clipData = new ClipData(((InfoHolder) host.infoHolder).getDescription(), new ClipData.Item(((InfoHolder) host.infoHolder).getContentUri()));
        // From API level 31 a PlayerHost builds the info, and below that a legacy builder does.
        // Both use source 2 and carry the same clip, link URI and extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            infoBuilderWrap = new PlayerHost(clipData, 2);
        } else {
            LegacyInfoBuilder legacyInfoBuilder = new LegacyInfoBuilder();
            legacyInfoBuilder.clip = clipData;
            legacyInfoBuilder.source = 2;
            infoBuilderWrap = legacyInfoBuilder;
        }
        infoBuilderWrap.setLinkUri(((InfoHolder) host.infoHolder).getLinkUri());
        infoBuilderWrap.setExtras(opts);
        contentInfo = infoBuilderWrap.build();
        // Returns true only when performReceive returns null for the target view container.
        return P_2.performReceive((ViewContainer) this.target, contentInfo) == null;
    }

    @Override
    public void onResult(ArrayList downloads) {
        final ClearOfflineDialogFragment clearOfflineDialogFragment = (ClearOfflineDialogFragment) this.target;
        // Runs a query on the fragment's main handler. The fragment and the downloads list travel
        // in an ActionCallback of kind 19.
        clearOfflineDialogFragment.mainHandler.query(new MultiHolder(9), new ActionCallback(clearOfflineDialogFragment, downloads, 19));
    }

    @Override
    public void onRequestChanged(ServiceRequest value) {
        switch (this.kind) {
            // Kind 13 completes a connection handshake from a ConnectionInfo target. Every other
            // kind may move the playback position forward.
            case 13:
                ResultCallback clientCallback = value.callback;
                SessionController controller = value.controller;
                // A callback that is already set means a result arrived before, so the later one
                // is rejected and the first is kept.
                if (clientCallback != null) {
                    Assertions.warn("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.");
                    controller.rejectConnection();
                    return;
                }
                final ConnectionInfo info = (ConnectionInfo) this.target;
                value.callback = info.c;
                value.sessionToken = info.e;
                value.userId = info.g;
                value.packageName = info.f;
                // The metadata and the layout are derived from fields assigned just above, so
                // those assignments must come first.
                value.metadata = ServiceRequest.createMetadata(value.packageName, value.userId);
                value.originalLayout = info.k;
                value.layout = MediaLayout.create(value.originalLayout, value.sessionToken, value.metadata);
                value.state = info.j;
                try {
                    // Linking to the callback's binder lets the death recipient run if the remote
                    // process dies. A RemoteException rejects the connection before any client
                    // record is built.
                    info.c.asBinder().linkToDeath(value.deathRecipient, 0);
                } catch (RemoteException e) {
                    controller.rejectConnection();
                    return;
                }
                MediaSessionClient mediaSessionClient = value.clientRecord;
                // The uid and package name come from the existing client record's session, and the
                // other details come from the ConnectionInfo.
                value.client = new MediaSessionClient(mediaSessionClient.session.getUid(), info.a, info.b, mediaSessionClient.session.getPackageName(), info.c, info.h);
                controller.acceptConnection();
                return;
            default:
                // The position is replaced only when no requests are pending, the state's position
                // is lower than the target's, and isEarlier also holds. Otherwise the state is
                // left alone.
                if (value.isReady() && value.pendingRequests.isEmpty()) {
                    PlaybackPosition position = (PlaybackPosition) this.target;
                    PlaybackPosition position2 = value.state.position;
                    if (position2.positionMs < position.positionMs && SessionFactory.isEarlier(position, position2)) {
                        value.state = value.state.withPosition(position);
                        return;
                    }
                }
                return;
        }
    }

    public DispatchAdapter(SessionEvent actual, Object target, long timestamp) {
        // Fixes `kind` at 10, which no switch lists, so every kind-dependent method takes its
        // default branch.
        this.kind = 10;
        this.target = target;
    }

    public DispatchAdapter(Releasable target, ReleaseOptions options) {
        // Kind 19 is likewise unlisted, so the default branches apply.
        this.kind = 19;
        this.target = target;
    }

    /**
     * General form. The `kind` given here must match a branch of the method that will be called on
     * this object.
     */
    public DispatchAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
