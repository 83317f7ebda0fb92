/*
 * Resolves the metadata for one media item and hands it to the player. It picks its source in this
 * order: the downloaded entry, a row stored in the local database, a pre-cached row, or a network
 * fetch. prepare() resolves the media id, looks up the download entry and its keys, gets or
 * creates a telemetry session, then calls loadMeta(). loadMeta() either posts a task or ends in
 * saveMeta(), directly or through the onSuccess/onFailure/onRetry fetch callbacks. saveMeta()
 * applies the meta to the session, posts it to the main thread, persists it and starts a
 * background task. Errors from any step go through reportError(), which notifies the player only
 * if it is still serving this preparer's listener.
 */
package app.playback;

import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.fetch.DispatchRunnable;
import app.fetch.ErrorCodes;
import app.fetch.ErrorHandler;
import app.fetch.FetchListener;
import app.fetch.MetaFetcher;
import app.fetch.SectionCallback;
import app.fetch.StringHelpers;
import app.download.DownloadTracker;
import app.download.DownloadUtil;
import app.download2.OfflineDatabase;
import app.player.ErrorRegistry;
import app.player2.MediaItem;
import app.player2.SessionSnapshot;
import app.media.EventLogger;
import player.model.ErrorInfo;
import telemetry.DeviceInfo;
import telemetry.PlaybackSession;
import telemetry.SessionException;
import telemetry.SessionFactory;
import telemetry.SessionRegistry;
import app.analytics.Analytics;
import coverage.CoverageTracker;
import R0.d_2;
import app.download3.DownloadInfo;
import java.nio.charset.StandardCharsets;
import app.player4.JsonParser;
import model.MediaDetail;
import app.database.DatabaseHelper;
import common.EventListener;
import common.Constants;

/**
 * Resolves the meta for one media item from the offline download, the local
 * database or the network, stores it and hands the result to the player.
 */
public final class LoadSpecPreparer implements FetchListener {

    /**
     * Set at the start of prepare(). reportError() compares it by identity with the player's
     * current holder, so errors from a preparer the player has moved away from are not dispatched.
     */
    public ContextHolder loadListener;
    /**
     * Found in SessionRegistry or created in prepare(). It stays null if creation fails, and
     * applyMetadata(), onRetry() and onSuccess() check for that.
     */
    public PlaybackSession session;
    /**
     * Built in loadMeta() for the pre-cache and network paths. onSuccess() overwrites it with the
     * callback's fourth argument.
     */
    public String metaUrl;
    /**
     * Holds the last meta text the preparer worked with: the fixed placeholder meta, the stored
     * row's meta, or the fetched body.
     */
    public String metaBody;
    public String mediaId;
    /**
     * Built in prepare() before loadMeta() runs. loadMeta() reads needsFetch() from it for every
     * non-placeholder item, so loadMeta() depends on prepare() having filled it.
     */
    public LoadState loadState;
    /**
     * Set by checkOfflineKeys() and by the lookup in prepare(). getDssMeta() and buildKeyExtras()
     * read its stored bytes.
     */
    public d_2 offlineEntry = null;
    public boolean offline = false;   // true when the download was saved offline
    /**
     * prepare() throws when this is set. loadMeta() calls, saveMeta() calls and onFailure() are
     * all skipped when it is set.
     */
    public boolean released = false;

    public int stage = 0;

    /**
     * Used by saveMeta() to run the mode-1 SpecFetchTask on the main looper.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Registered in the constructor for the "vdo-action-retry-playback" local broadcast.
     */
    public final ActionReceiver retryReceiver = new ActionReceiver(this, 1);

    public final Context appContext;
    public final MediaItem request;
    public final boolean withAnnotations;
    public final SessionSnapshot settings;
    public final String sessionId;
    public final OfflineDatabase database;
    public final Player player;
    public final MetaFetcher metaFetcher;

    public LoadSpecPreparer(Context appContext, String sessionId, MediaItem request, SessionSnapshot settings,
                            boolean withAnnotations, OfflineDatabase database, Player player) {
        this.appContext = appContext;
        this.request = request;
        this.withAnnotations = withAnnotations;
        this.settings = settings;
        this.sessionId = sessionId;
        this.database = database;
        this.player = player;
        metaFetcher = new MetaFetcher(appContext);
        // Registration happens at construction, so the receiver can get retry broadcasts before
        // prepare() has run.
        LocalBroadcastManager.a(appContext)
                .b(retryReceiver, new IntentFilter("vdo-action-retry-playback"));
    }

    /**
     * Checks the technologies listed in the meta, narrowed by the requested filter
     * ("*" keeps all, a "-" prefix excludes one).
     *
     * @return {@code 1} when DASH cannot be played, {@code 2} when HLSE is not supported,
     *         {@code 3} for "h6" and {@code 0} otherwise.
     */
    public static int checkPlaybackSupport(JsonParser pb, String[] format, String str3) throws JSONException {
        // Starts from the techs listed in the meta; an empty filter leaves this list as it is.
        String[] tech = pb.getTechs();

        if (format.length != 0) {

            boolean wildcard;

            // With "*" the result keeps the meta's order; without it, it takes the request's
            // order. Example: techs [dash, hlse, h6] with filter [*, -dash] give [hlse, h6].
            // Filter [h6, hlse] gives [h6, hlse]. Requested tokens that the meta does not list are
            // dropped.
            ArrayList<String> excluded, resolved = new ArrayList<>();
            List<String> configured = Arrays.asList(tech);
            {
                List<String> requested = Arrays.asList(format);
                excluded = new ArrayList<>();
                wildcard = requested.contains("*");
                if (wildcard) {
                    // Wildcard present: start from all entries; exclusions are applied below
                    resolved.addAll(configured);
                }
                for (String token : requested) {
                    if (token.startsWith("-")) {
                        // Exclusion rule: strip the "-" prefix and record for later removal
                        excluded.add(token.substring(1));
                    } else if (!wildcard && configured.contains(token)) {
                        // Explicit inclusion: only honoured when no wildcard is active
                        resolved.add(token);
                    }
                }
                // Exclusions win over both the wildcard and explicit inclusions, so the filter
                // [hlse, -hlse] leaves nothing.
                resolved.removeAll(excluded);
                tech = resolved.toArray(new String[0]);
            }
        }

        Arrays.toString(tech);

        // The first recognised tech decides the result, and unknown names are skipped. For [hlse,
        // h6] the answer depends only on HLSE support, and "h6" is never reached. An empty list
        // returns 0.
        for (String fmt : tech) {
            if ("dash".equals(fmt)) {
                String drmConfig;
                // If the license URL cannot be read from the meta, the check ends at once with 1.
                try {
                    drmConfig = pb.getWidevineLicenseUrl();
                } catch (JSONException e) {
                    return 1;
                }
                if (drmConfig != null && !Constants.isDashSupported()) {
                    continue;
                }
                return 1;
            }
            if ("hlse".equals(fmt)) {
                return !Constants.isHlseSupported(str3) ? 2 : 0;
            }
            if ("h6".equals(fmt)) {
                return 3;
            }
        }

        return 0;
    }

    /**
     * Builds the key extras JSON for an offline video: {@code ext_manf} points to the
     * stored manifest file and {@code ext_k} holds the stored key.
     */
    public static String buildOfflineExtras(OfflineDatabase db, String keyId) {
        try {
            // The value stored under this id becomes ext_k. It is read before the lock below is
            // taken.
            String cachedPath = db.getKeyId(keyId);
            String manifestFile;
            // Locks the same database object that loadMeta() locks around its pre-cache query, so
            // the two reads do not interleave.
            synchronized (db) {
                Cursor cursor = ((DatabaseHelper) db.dbHelper).getReadableDatabase()
                        .query("offline_vdos", new String[]{"mediaId", "filePath", "manifest"},
                                "mediaId = ?", new String[]{keyId}, null, null, null);
                try {
                    // Only the first row matching the id is used.
                    if (cursor.moveToFirst()) {
                        String filePath = cursor.getString(cursor.getColumnIndexOrThrow("filePath"));
                        String manifest = cursor.getString(cursor.getColumnIndexOrThrow("manifest"));
                        // Both columns must be non-empty. Example: filePath "/data/v" and manifest
                        // "m.mpd" give "/data/v" + separator + "m.mpd"; if either is empty, the
                        // result is null.
                        boolean t = Constants.isEmpty(filePath) || Constants.isEmpty(manifest);
                        manifestFile = (!t) ? filePath + File.separator + manifest : null;
                    } else {
                        manifestFile = null;
                    }
                } finally {
                    cursor.close();
                }
            }
            // A missing key or manifest path becomes an IllegalStateException, which the catch
            // below rethrows unchanged.
            if (cachedPath == null || manifestFile == null) {
                throw new IllegalStateException("Invalid entry");
            }
            JSONObject out = new JSONObject();
            out.put("ext_manf", manifestFile);
            out.put("ext_kt", "ksid");
            out.put("ext_k", cachedPath);
            return out.toString();
        } catch (Throwable t) {
            // Passes every throwable on as it is, including checked JSON errors, without a throws
            // clause.
            throw sneakyThrow(t);
        }
    }

    public static String resolveMediaId(MediaItem request) {
        // For downloaded or placeholder items the id comes from mediaId; otherwise it is
        // extracted from playbackInfo. applyMetadata uses the same rule, except that it ignores the
        // placeholder check.
        return (!request.downloaded && !Constants.isPlaceholder(request))
                ? Constants.extractMediaId(request.playbackInfo) : request.mediaId;
    }

    public static void applyMetadata(PlaybackSession session, String raw, MediaItem request) throws JSONException {

        // With no session nothing happens, and a null raw string is not even checked.
        if (session != null) {
            // The raw text is logged before parsing, so the event is recorded even when raw is
            // null or not valid JSON.
            session.addEvent("gotMeta", raw);
            String videoId = request.downloaded
                    ? request.mediaId
                    : Constants.extractMediaId(request.playbackInfo);

            if (raw == null) {
                throw new JSONException("null not allowed");
            }
            JSONObject info = new JSONObject(raw);
            List<String> modesArray = new ArrayList<>();
            String[] pbSupported = {};
            // A missing "tech" array, or one with a non-string entry, leaves pbSupported empty:
            // the copy into the array happens only after every entry has been read.
            try {
                JSONArray info2 = info.getJSONArray("tech");
                for (int i1 = 0; i1 < info2.length(); i1++) {
                    modesArray.add(info2.getString(i1));
                }
                pbSupported = modesArray.toArray(pbSupported);
            } catch (JSONException _e) {
                // Leave default blank
            }

            // optInt gives 0 for a missing duration. Example: 95 becomes 95000 ms and then 95
            // seconds; zero or negative values become 0.
            long duration = info.optInt("duration") * 1000L;
            int durationSeconds = (duration > 0) ? (int) (duration / 1000) : 0;

            String titlePath = info.optString("title");

            // A closed session still gets the gotMeta event, but no mediaInfo and no coverage
            // tracker.
            if (!session.closed) {
                JSONArray jsonArray = new JSONArray();
                int length = pbSupported.length;
                for (int i1 = 0; i1 < length; i1++) {
                    String tech = pbSupported[i1];
                    jsonArray.put(tech);
                }

                JSONObject root = new JSONObject();
                try {
                    root.put("id", videoId);
                    root.put("title", titlePath);
                    root.put("duration", durationSeconds);
                    root.put("tech", jsonArray);
                } catch (JSONException _ex) {
                    Log.getStackTraceString(_ex);
                    String manufacturer = DeviceInfo.manufacturer;
                    return;
                }

                // Locks the session, the same lock onSuccess() holds when it writes
                // metaLoadDuration.
                synchronized (session) {
                    session.mediaInfo = root;
                    CoverageTracker index = new CoverageTracker();
                    // Example: 95 seconds gives 95 / 20 = 4, plus 1 for the 15-second remainder,
                    // so 5 slots. 40 seconds gives exactly 2 slots, and 0 seconds an empty array.
                    index.duration = durationSeconds;
                    // One slot per started 20-second segment
                    index.segments = new int[(durationSeconds / 20) + (durationSeconds % 20 != 0 ? 1 : 0)];
                    session.coverageTracker = index;
                }
            }
        }

    }

    /** Reads the "saved_offline" flag from the download's stored data. */
    public static boolean isSavedOffline(d_2 download) {

        JSONObject object = null;

        try {
            // The download's stored bytes are decoded as UTF-8 JSON. A parse failure is logged and
            // the method returns false.
            String json = new String(download.a.y, StandardCharsets.UTF_8);
            object = new JSONObject(json);
        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }

        return object != null ? object.optBoolean("saved_offline", false) : false;
    }

    /**
     * Loads the download entry for the media id and checks its DRM keys.
     *
     * @return whether an entry exists, and whether its keys have expired.
     */
    public final synchronized Pair<Boolean, Boolean> checkOfflineKeys(Context context, String mediaId) {

        // A null id returns (false, false) without touching the download tracker.
        if (mediaId == null) {
            java.lang.Boolean b = Boolean.FALSE;
            return new Pair<>(b, b);
        }

        DownloadTracker downloadManager = DownloadUtil.getDownloadTracker(context);

        try {
            // Stores the entry in offlineEntry as a side effect; prepare(), getDssMeta() and
            // buildKeyExtras() rely on this.
            offlineEntry = downloadManager.downloadIndex.getDownload(mediaId);

            if (offlineEntry == null) {
                Boolean b = Boolean.FALSE;
                return new Pair<>(b, b);
            }

            // Updates the shared offline flag, which prepare() and buildKeyExtras() read later.
            offline = isSavedOffline(offlineEntry);

            if (!offline) {
                boolean expired = DownloadInfo.fromDownloadJson(offlineEntry).isLicenseValid(context);
                // When DownloadInfo's check returns true, error 6187 is reported here and the
                // second pair value is true. prepare() stops on (true, true) and does not report
                // again.
                if (expired) {
                    ErrorDetails details = new ErrorDetails(-1, "DRM KEYS EXPIRED", null, null);
                    final ErrorMessage message = new ErrorMessage(6187, ErrorCodes.getErrorMessage(6187), details);
                    reportError(message);
                }

                return new Pair<>(Boolean.TRUE, expired);
            } else {
                // An entry saved offline skips the license check and always counts as usable.
                return new Pair<>(Boolean.TRUE, Boolean.FALSE);

            }
        } catch (Exception e) {
            // Any failure, including an index read error, is logged and reported asynchronously,
            // then falls through to (false, false).
            Log.getStackTraceString(e);
            OfflineDatabase.getInstance(context).reportErrorAsync(e, null, true);
        }
        Boolean b = Boolean.FALSE;
        return new Pair<>(b, b);
    }

    /**
     * Logs the error and, unless it is silent, posts it to the player when the player
     * is still serving this preparer's listener.
     */
    public final void reportError(ErrorMessage err) {

        // An analytics failure is only logged, so it never stops the player from being told.
        try {
            Analytics.logError(session, "LoadSpecPreparer", Constants.getDeviceInfo(this.appContext), err);
        } catch (Exception _ex) {
            Log.getStackTraceString(_ex);
        }

        if (err != null) {
            ErrorDetails dt = err.details;
            // Silent errors are logged only and never reach the player.
            if (!dt.silent) {
                ErrorInfo eiNative = new ErrorInfo(err.text, err.code, dt.code);
                ContextHolder target = loadListener;
                Player player = this.player;
                // Clears the player's pending delayed callbacks for every non-silent error, even
                // when the error is not dispatched below.
                player.delayHandler.removeCallbacksAndMessages(null);
                eiNative.toString();
                // Dispatches only when the player is in state 2 and its holder is the same object
                // this preparer got in prepare(). Example: if a later prepare() gave the player a
                // new holder, this error is dropped.
                if (player.state == 2) {
                    ContextHolder current = player.holder;
                    if (current != null && current == target) {
                        // Posted to the player's main handler, so the player gets the error on
                        // that looper rather than the reporting thread.
                        DispatchRunnable dispatch = new DispatchRunnable(player, eiNative, 10);
                        player.mainHandler.post(dispatch);
                    }
                }
            }
        }

    }

    public final void prepare(Context context, ContextHolder listener) {

        // A released preparer cannot be prepared again.
        if (released) throw new IllegalStateException();
        final boolean isDownloaded;
        boolean noPrecache;
        // Stored first, so reportError() calls made during prepare() itself match the player's
        // holder.
        this.loadListener = listener;
        PlaybackSession created = null;

        try {
            // Validate mediaId up front before any async work starts
            mediaId = resolveMediaId(request);

        } catch (Exception e) {
            // Only encoding, JSON and argument errors are reported; anything else propagates
            if (!(e instanceof UnsupportedEncodingException) && !(e instanceof JSONException)
                    && !(e instanceof IllegalArgumentException)) {
                // Rethrown without being reported; only the three listed types become error 4101.
                throw e;
            }
            Throwable cause = e;

            Log.getStackTraceString(cause);
            // An id that cannot be resolved ends prepare() with error 4101 before any session
            // exists.
            ErrorDetails details = new ErrorDetails(-1, "InvalidPI", null, cause.getMessage());
            final ErrorMessage msg = new ErrorMessage(4101, ErrorCodes.getErrorMessage(4101), details);
            reportError(msg);
            return;
        }

        // offline here still holds whatever an earlier checkOfflineKeys() call set, because this
        // call has not checked the keys yet.
        isDownloaded = request.downloaded || offline;

        // Look up the download entry unless it is already known to be offline.
        noPrecache = false;

        // The entry is only looked up when mediaIdCopy and playbackInfo are both set. Otherwise
        // noPrecache stays false even though no entry was checked.
        if (!offline && request.mediaIdCopy != null && request.playbackInfo != null) {
            // A null resolved id counts as not cached, with no lookup.
            if (mediaId != null) {
                DownloadTracker dt = DownloadUtil.getDownloadTracker(appContext);
                try {
                    offlineEntry = dt.downloadIndex.getDownload(mediaId);
                    noPrecache = offlineEntry == null;
                } catch (IOException e) {
                    Log.getStackTraceString(e);
                    noPrecache = true;
                }
            } else {
                noPrecache = true;
            }
        }

        if (isDownloaded || offline) {
            // Runs only when an entry may exist. It refreshes offline and offlineEntry, and may
            // report expired keys, before loadState is filled.
            if (!noPrecache) checkOfflineKeys(context, mediaId);
        }

        // needsFetch() is true only when the item is downloaded or offline and a download entry
        // was not ruled out. Example: a downloaded request with an entry gives true; the same
        // request with no entry gives false.
        loadState = new LoadState();
        loadState.needsLicense = isDownloaded;
        loadState.notCached = noPrecache;
        loadState.offlineMode = offline;
        loadState.mediaId = mediaId;

        // The registry is keyed by the pair (media id, needsFetch()); the put below uses the same
        // pair, so a later prepare() for the same id and mode finds this session.
        session = SessionRegistry.getInstance().getSession(mediaId, loadState.needsFetch());

        boolean withSubtitles = request.playAds;
        if (session == null) {
            SessionRegistry sr = SessionRegistry.getInstance();
            String tu = mediaId;
            String dt = request.mediaIdCopy;
            String vt = request.playbackInfo;
            String vt1 = request.description;
            boolean z3 = loadState.needsFetch();

            try {
                // Gets the inverse of needsFetch() and the request's playAds flag.
                created = SessionFactory.create(context, tu, vt, dt, !z3, SessionFactory.getClientId(context), vt1, withSubtitles);

                // The new session is stored under the key it is looked up by above.
                Pair<String, Boolean> key = new Pair<>(tu, z3);
                sr.sessions.put(key, created);
            } catch (SessionException e) {
                // A failed creation is only logged, and session stays null.
                Log.getStackTraceString(e);
            }
            session = created;
        }

        if (request.downloaded || offline) {
            // Checks the keys a second time. If an entry exists and the second value is true,
            // prepare() stops here, and no meta is loaded.
            Pair<Boolean, Boolean> result = this.checkOfflineKeys(context, mediaId);
            boolean validKey = result.first;
            boolean needLicense = result.second;

            // An existing entry whose keys have expired was already reported.
            if (validKey && needLicense) return;
        }

        // One-shot thread: quitSafely() right after the post still lets the already queued
        // ErrorHandler run, then ends the looper.
        HandlerThread bgThread = new HandlerThread("LoadSpecPreparer-cdm");
        bgThread.start();
        Handler bgHandler = new Handler(bgThread.getLooper());

        bgHandler.post(new ErrorHandler(this, 4));

        bgThread.quitSafely();

        // loadMeta() runs on the calling thread, so it is not ordered against the ErrorHandler
        // task posted above.
        if (!released) loadMeta(mediaId, request.description);
    }

    @Override
    public final void onRetry(int statusCode, String url, boolean connectionMetaData) {
        // Records the failed attempt's URL, status code and flag as a metaFailed event. JSON
        // errors, and a missing session, are ignored.
        try {
            JSONObject errorInfo = new JSONObject();
            errorInfo.put("metaUrl", url);
            errorInfo.put("statusCode", statusCode);
            errorInfo.put("isCronetEnabled", connectionMetaData);
            if (session != null) session.addEvent("metaFailed", errorInfo.toString());
        } catch (Exception _ex) {
        }
    }

    @Override
    public final void onSuccess(Object tag, String body, long fetchDurationMs, String etag, String protocol) {
        metaBody = body;
        metaUrl = etag;

        // Record actual meta fetch duration in the session
        if (session != null && !session.closed) {
            synchronized (session) {
                session.metaLoadDuration = fetchDurationMs;
            }
        }
        // saveMeta() runs on whatever thread the fetcher used to deliver this callback.
        if (!released) {
            saveMeta(body, null);
        }
    }

    @Override
    public final void onFailure(Object tag, int errNumber, String str, Exception ex, String url, String protocol) {

        if (ex != null) ex.toString();

        if (released) return;
        int code;
        String errMsg = null;

        // Client Error
        if (errNumber >= 400 && errNumber < 500) {
            if (errNumber == 404) {
                code = 5135;
                try {
                    // The server's "message" field is used for 404. If the field is absent it
                    // yields an empty string, which the fallback below replaces with the code's
                    // standard text.
                    errMsg = new JSONObject(str).optString("message");
                } catch (JSONException parseEx) {
                    Log.getStackTraceString(parseEx);
                    errMsg = "Invalid video parameters";
                }
            } else {
                code = 5122;
            }
        } else if (errNumber >= 500 && errNumber < 600) {
            // Server Error
            code = 5123;
        } else if (ex instanceof IOException) {
            // Network Error
            code = 5124;
        } else {
            // Unknown Error
            code = 5120;
        }

        // The exception's simple class name serves as the error type, or a fixed label when there
        // is no exception.
        String type = ex != null ? ex.getClass().getSimpleName() : "MetaFetchFailure";
        ErrorDetails details = new ErrorDetails(errNumber, type, url, str);
        if (errMsg == null || errMsg.isEmpty()) errMsg = ErrorCodes.getErrorMessage(code);
        final ErrorMessage msg = new ErrorMessage(code, errMsg, details);
        reportError(msg);
    }

    /**
     * Loads the meta for the media: a fixed meta for placeholder items, the offline
     * spec when it can be used, else the stored meta, the pre-cached meta or the network.
     */
    public final void loadMeta(String mediaId, String viewerId) {
        // Any throwable, including database and JSON errors, is passed on unchanged by
        // sneakyThrow.
        try {
            boolean placeholder = Constants.isPlaceholder(request);
            String noAnnotations = null;

            // Placeholder items use a fixed meta document and never read loadState.
            if (placeholder) {
                String fakeMeta = "{\n" +
                        "  \n" +
                        "  \"audioOnly\": false,\n" +
                        "  \"ralroniaBranding\": true,\n" +
                        "  \"enableReportBug\": true,\n" +
                        "  \"aspectRatio\": 1,\n" +
                        "  \"playerConfig\": {\n" +
                        "    \"options\": {\n" +
                        "      \"collapseInSettings\": [\n" +
                        "        \"chapters\"\n" +
                        "      ],\n" +
                        "      \"confirmBeforeAutoResume\": false,\n" +
                        "      \"enableAirPlay\": true,\n" +
                        "      \"enableAutoResumeLocal\": true,\n" +
                        "      \"enableCaptionSearch\": true,\n" +
                        "      \"enableChromecast\": false,\n" +
                        "      \"enableChapters\": true,\n" +
                        "      \"enableDoubleTapSkip\": true,\n" +
                        "      \"enableKeyboardShortcuts\": true,\n" +
                        "      \"enableLockControls\": true,\n" +
                        "      \"enablePiP\": false,\n" +
                        "      \"enableChromecast\": false,\n" +
                        "      \"enableReportBug\": true,\n" +
                        "      \"enableSaveOffline\": false,\n" +
                        "      \"hideControlsOnPause\": true,\n" +
                        "      \"playbackSpeedOptions\": [\n" +
                        "        0.25,\n" +
                        "        0.5,\n" +
                        "        0.75,\n" +
                        "        1,\n" +
                        "        1.25,\n" +
                        "        1.5,\n" +
                        "        1.75,\n" +
                        "        2\n" +
                        "      ],\n" +
                        "      \"primaryColor\": \"#FF0000\",\n" +
                        "      \"showBackward\": true,\n" +
                        "      \"showCaptionsControl\": true,\n" +
                        "      \"showForward\": true,\n" +
                        "      \"showFullScreen\": true,\n" +
                        "      \"showPlayPauseBtn\": true,\n" +
                        "      \"showProgressBar\": true,\n" +
                        "      \"showQualityControl\": true,\n" +
                        "      \"showReplayAtEnd\": true,\n" +
                        "      \"showScrubbingPreview\": false,\n" +
                        "      \"showSpeedControl\": true,\n" +
                        "      \"showTimeText\": true,\n" +
                        "      \"showVolume\": true,\n" +
                        "      \"skipDuration\": 10,\n" +
                        "      \"conserveVolumeAcrossSession\": true,\n" +
                        "      \"conserveSpeedAcrossSession\": true,\n" +
                        "      \"conserveQualityAcrossSession\": true,\n" +
                        "      \"conserveSelectedCaptionLanguage\": true,\n" +
                        "      \"initialPlayButtonShape\": \"circle\",\n" +
                        "      \"initialDurationPosition\": \"none\"\n" +
                        "    }\n" +
                        "  }\n" +
                        "}";
                metaBody = fakeMeta;
                // Goes through saveMeta() like fetched meta, so it is also applied to the session
                // and persisted.
                if (!released) saveMeta(fakeMeta, null);
            } else if (loadState.needsFetch()) {
                // This path uses the item's mediaId field, not the resolved id passed in. A mode-0
                // SpecFetchTask runs on a one-shot background thread.
                String downloadId = request.mediaId;
                HandlerThread thread = new HandlerThread("LoadSpecPreparer");
                thread.start();
                new Handler(thread.getLooper()).post(new SpecFetchTask(this, downloadId, 0));
                thread.quitSafely();
            } else {
                // A meta stored for the resolved id is preferred over the pre-cache and the
                // network.
                OfflineDatabase db = OfflineDatabase.getInstance(appContext);
                Cursor cursor = ((DatabaseHelper) db.dbHelper).getReadableDatabase()
                        .query("media_item_detail", new String[]{"media_Id", "cs_session_id", "meta_data", "b64Annotations"},
                                "media_Id = ?", new String[]{mediaId},
                                null, null, null);
                MediaDetail detail;
                try {
                    // Only the first matching row is used.
                    if (cursor.moveToFirst()) {
                        cursor.getString(cursor.getColumnIndexOrThrow("media_Id"));
                        cursor.getString(cursor.getColumnIndexOrThrow("cs_session_id"));
                        String metaData = cursor.getString(cursor.getColumnIndexOrThrow("meta_data"));
                        String resultData = cursor.getString(cursor.getColumnIndexOrThrow("b64Annotations"));
                        detail = new MediaDetail();
                        detail.metaData = metaData;
                        detail.annotations = resultData;
                    } else {
                        detail = null;
                    }
                } finally {
                    cursor.close();
                }

                if (detail != null) {
                    String cachedMeta = metaBody = detail.metaData;
                    if (!released) {
                        // Stored annotations are passed on only when the preparer was built with
                        // annotations enabled.
                        saveMeta(cachedMeta, withAnnotations ? detail.annotations : noAnnotations);
                    }
                } else {
                    // Meta not in media_item_detail — try pre_cache_album_art
                    metaUrl = StringHelpers.concat("https://dev.ralronia.com/api/meta/", mediaId);
                    if (viewerId != null && !viewerId.isEmpty()) {
                        metaUrl = metaUrl + "/player/" + viewerId;
                    }

                    // Only the URL path is the pre-cache key, so the host and any query do not
                    // affect the match.
                    String urlPath = Uri.parse(metaUrl).getPath();
                    String lc = request.category;
                    String precacheMeta = null;

                    synchronized (db) {
                        SQLiteDatabase rdb = ((DatabaseHelper) db.dbHelper).getReadableDatabase();
                        Cursor pc = null;
                        String where;
                        String[] args;
                        // A non-null category also has to match language_code, while a null
                        // category matches any language.
                        if (lc != null) {
                            where = "meta_url = ? AND language_code = ?";
                            args = new String[]{urlPath, lc};
                        } else {
                            where = "meta_url = ?";
                            args = new String[]{urlPath};
                        }
                        pc = rdb.query("pre_cache_album_art", new String[]{"meta_data"},
                                where, args, null, null, null);
                        if (pc != null) {
                            if (pc.moveToFirst())
                                precacheMeta = pc.getString(pc.getColumnIndexOrThrow("meta_data"));
                            pc.close();
                        }
                    }
                    // An empty pre-cached meta counts as missing and falls through to the network.
                    if (precacheMeta != null && !precacheMeta.isEmpty()) {
                        if (!released) {
                            saveMeta(precacheMeta, null);
                        }
                    } else {
                        // The result arrives later through onSuccess(), onFailure() or onRetry()
                        // on this listener.
                        metaFetcher.start(metaUrl, request.category, request, this);
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the "dss.meta" value from the offline download's "dlspec",
     * or {@code null} when there is no download entry or spec.
     */
    public final String getDssMeta() throws JSONException {
        // Returns null only when there is no download entry. A missing "dlspec" or "dss.meta" key
        // throws JSONException instead.
        JSONObject offlineMeta = offlineEntry != null
                ? new JSONObject(new String(offlineEntry.a.y, StandardCharsets.UTF_8)) : null;
        String dlSpecStr = offlineMeta != null ? offlineMeta.getString("dlspec") : null;
        if (dlSpecStr != null) {
            return new JSONObject(dlSpecStr).getString("dss.meta");
        }
        return null;
    }

    /**
     * Applies the meta to the stored state and the {@link #session}, posts it to the
     * main thread, persists it in the media_item_detail table and continues on a
     * background thread.
     */
    public final void saveMeta(String info, String data) {

        MediaItem tk = request;
        Context ctx = appContext;

        try {
            // Parse errors here, and failures in the language handling, are only logged, so the
            // meta is still applied and stored.
            JsonParser extraInfo = new JsonParser(info);
            SectionCallback parsedMeta = extraInfo.getLanguage();
            String metaId = (String) parsedMeta.language;
            SectionCallback stored = EventListener.getPrefsInstance(ctx).readLanguageDetail(metaId);
            String metaChecksum = (String) parsedMeta.hash;

            // Load the meta again unless the stored entry has the same id and checksum
            if (stored == null && !Constants.isEmpty(metaChecksum) || stored == null
                    || !metaId.equalsIgnoreCase((String) stored.language)
                    || !Objects.equals(metaChecksum, (String) stored.hash)) {
                EventLogger logger = new EventLogger();
                logger.listener = new EventListener(logger);
                logger.context = ctx;
                // A new EventLogger loads the meta's language section. Otherwise the registry is
                // updated with the stored entry's id.
                logger.load(extraInfo.getLanguage());
            } else {
                ErrorRegistry.getInstance(ctx).update(ctx, null, (String) stored.language);
            }
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }

        try {
            // A failure to apply the meta to the session is logged, and the meta is still posted
            // and persisted.
            applyMetadata(session, info, tk);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        // A mode-1 SpecFetchTask with the meta text runs on the main looper.
        mainHandler.post(new SpecFetchTask(this, info, 1));

        // Persist the meta for this media item.
        {
            OfflineDatabase db = OfflineDatabase.getInstance(ctx);
            String a = tk.mediaId;

            String b = session.sessionUuid;
            String c3 = info;
            String d4 = data;

            // clearMediaItemDetails() runs before every insert of the new row.
            db.clearMediaItemDetails();
            ContentValues values = new ContentValues();
            // The row is keyed by the item's mediaId field, while loadMeta() reads it back by the
            // resolved media id. The two match only when the media id came from that field.
            values.put("media_Id", a);
            values.put("cs_session_id", b);
            values.put("meta_data", c3);
            values.put("b64Annotations", d4);
            // Uses insert-or-replace, so saving again for the same item overwrites its earlier
            // row.
            db.insertOrReplace("media_item_detail", values);
        }

        HandlerThread bgThread = new HandlerThread("bgThread");
        bgThread.start();
        Handler bgHandler = new Handler(bgThread.getLooper());
        // A mode-0 TechSelectTask with the meta and annotations runs on a one-shot background
        // thread, which ends after the task.
        bgHandler.post(new TechSelectTask(this, info, data, 0));

        bgThread.quitSafely();
    }

    /**
     * Builds the key extras JSON for a downloaded video:
     *
     * <pre>{@code
     * { "ext_manf": "",
     *   "ext_kt":   "ksid",
     *   "ext_k":    "<base64-encoded-key-set-id>" }
     * }</pre>
     *
     * <p>Returns an empty JSON object when the download was saved offline.
     */
    public final String buildKeyExtras() throws JSONException {
        try {
            // Downloads saved offline need no key extras.
            if (offline) {
                return new JSONObject().toString();
            }
            // Needs offlineEntry to be set. Base64.DEFAULT wraps lines, so the encoded id may
            // contain newline characters.
            String encodedKsid = offlineEntry.a.x == null ? null : Base64.encodeToString(offlineEntry.a.x, Base64.DEFAULT);

            if (encodedKsid == null) {
                // A missing key-set id is rethrown unchanged by the catch below.
                throw new IllegalStateException("Invalid entry");
            }
            JSONObject out = new JSONObject();
            out.put("ext_manf", "");
            out.put("ext_kt", "ksid");     // key type: key-set-id
            out.put("ext_k", encodedKsid);
            return out.toString();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call sites and the cast is erased, so the
        // original throwable is thrown as it is. The method never returns normally, which lets
        // callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }

}
