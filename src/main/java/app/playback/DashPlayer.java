/*
 * Plays DASH video with Widevine DRM, either streamed or from a local download, and turns playback
 * and DRM failures into numeric error codes with messages. onInitParams reads the JSON payload and
 * session options and fills the title, duration, captions, manifest and license addresses and the
 * offline key. It then posts message 2 to the main handler, or message 1 with an ErrorMessage if
 * parsing fails. createMediaSource later reads those fields to build the DRM request properties
 * and the media item, and onSessionStart uses the stored key to read the remaining license and
 * playback durations. createErrorInfo and mapDrmError classify exceptions by kind, cause chain,
 * HTTP status and message text; stop clears the per-session fields, so onInitParams must run again
 * before the next createMediaSource.
 */
package app.playback;

import android.content.Context;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaCryptoException;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.SurfaceView;

import cache.PlayerCache;
import app.download2.OfflineDatabase;
import app.download.DownloadUtil;
import app.fetch.ErrorCodes;
import app.player4.JsonParser;
import player.model.Caption;
import player.model.MediaInfo;
import player.model.PlayerOption;
import app.download3.DownloadInfo;
import app.player.SecurityLevel;
import q3.UriResolver;
import telemetry.PlaybackSession;
import common.Constants;
import app.player2.MediaItem;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.nio.charset.Charset;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import media.DecodeException;
import v0.U_2;

/**
 * Implements the base player's hooks; the public session fields below are written by onInitParams
 * and read by the later hooks.
 */
public final class DashPlayer extends AbstractCalvaRix
{
    /**
     * Process-wide cookie store, installed as the default CookieHandler only when none is set, so
     * every DashPlayer shares one store once it is installed.
     */
    public static final CookieManager cookieManager = new CookieManager();
    /**
     * Manifest location: a remote URL when streaming, or a local file path when
     * options.needsFetch() is true, which createMediaSource wraps with Uri.fromFile.
     */
    public String dashUrl;
    /**
     * License server address: cut before "/wv" for streaming and in offline mode, and the full
     * Widevine license URL for downloaded sessions outside offline mode.
     */
    public String manifestUrl;
    /**
     * Taken from drmInfo.a; createMediaSource rebuilds the media item from it and reads its
     * caption JSON for downloaded playback.
     */
    public R0.q_2 downloadRequest;
    /**
     * Key set decoded from the Base64 field ext_k of the content id JSON; set only for downloaded
     * sessions outside offline mode, and used both for the license duration query and the DRM
     * configuration.
     */
    public byte[] drmKey;
    /**
     * Title from the payload JSON, passed into the MediaInfo built by onInitParams.
     */
    public String title;

    static
    {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that sent them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public DashPlayer(final Context context, final U_2 playbackController, final SurfaceView surfaceView, final PlaybackSession playbackSession) { super(context, playbackController, surfaceView, playbackSession); }

    /**
     * Turns a DRM session exception into a (code, message) pair by testing its cause; the first
     * matching type wins. Network failures inside a DRM callback are split by failure type, HTTP
     * status range, TLS and I/O cause, and media DRM state errors by message text. Unrecognised or
     * missing causes give 1250.
     */
    public static Pair mapDrmError(final K0.h_2 drmSessionException) {
        final Throwable cause = drmSessionException.getCause();
        // With no cause to inspect, the generic DRM code is used.
        if (cause == null) {
            return buildErrorPair(1250);
        }
        if (cause instanceof NotProvisionedException) {
            return buildErrorPair(1253);
        }
        if (cause instanceof ResourceBusyException) {
            return buildErrorPair(6161);
        }
        // License callback failures carry the transport error one level deeper, so the nested
        // cause decides the code.
        if (cause instanceof drm.DrmCallbackException) {
            final Throwable cause2 = cause.getCause();
            if (cause2 instanceof K0.C_2)
                return buildErrorPair(6187);
            if (cause2 instanceof NetworkLoadException) {
                final NetworkLoadException ex = (NetworkLoadException)cause2;
                // failure type 2 selects the first code of each pair below
                final boolean b = ex.failureType == 2;
                final Throwable cause3 = cause2.getCause();
                // A status-bearing cause: the 4xx and 5xx ranges get their own codes, anything
                // else a catch-all. Example: w = 503 with failure type 2 gives 5152, and with any
                // other failure type 6179.
                if (cause3 instanceof B0.B_2) {
                    final int w = ((B0.B_2)cause3).w;
                    if (w >= 400 && w < 500)
                        return b ? buildErrorPair(2005) : buildErrorPair(6178);
                    if (w >= 500 && w < 600)
                        return b ? buildErrorPair(5152) : buildErrorPair(6179);
                    return b ? buildErrorPair(5153) : buildErrorPair(6197);
                }
                // SSLHandshakeException is itself an IOException, so it has to be tested before
                // the IOException branch; a certificate problem as its cause gives 5154 and any
                // other handshake failure 5156, whatever the failure type.
                if (cause3 instanceof SSLHandshakeException)
                    return cause3.getCause() instanceof CertificateException ? buildErrorPair(5154) : buildErrorPair(5156);
                if (cause3 instanceof IOException)
                    return b ? buildErrorPair(5151) : buildErrorPair(6198);
                // With no recognised nested cause, a positive response code is passed through as
                // the code, and the request URL becomes the message instead of a looked-up text.
                final int errorCode = ex.responseCode;
                if (errorCode > 0)
                    return Pair.create(errorCode, ex.url);
                // Otherwise the extra field is read as an HTTP status with the same ranges as
                // above; e.g. 404 with failure type 2 gives 2005, and no status in range gives
                // 5150 or 6177.
                final int httpStatus = ex.extra;
                if (httpStatus >= 400 && httpStatus < 500)
                    return b ? buildErrorPair(2005) : buildErrorPair(6178);
                if (httpStatus >= 500 && httpStatus < 600)
                    return b ? buildErrorPair(5152) : buildErrorPair(6179);
                return b ? buildErrorPair(5150) : buildErrorPair(6177);
            }
            return buildErrorPair(1250);
        }
        if (cause instanceof MediaCryptoException)
            return buildErrorPair(6163);
        if (cause instanceof DeniedByServerException)
            return buildErrorPair(6164);
        // These state errors share one type, so the platform message text picks the step that
        // failed; a null or unmatched message gives 6156.
        if (cause instanceof MediaDrm.MediaDrmStateException) {
            final String message = cause.getMessage();
            if (message != null && message.contains("Failed to get provision request"))
                return buildErrorPair(6176);
            if (message != null && message.contains("Failed to handle provision response"))
                return buildErrorPair(6181);
            if (message != null && message.contains("Failed to get key request"))
                return buildErrorPair(6166);
            if (message != null && message.contains("Failed to handle key response"))
                return buildErrorPair(6172);
            if (message != null && message.contains("Failed to restore keys"))
                return buildErrorPair(6186);
            return buildErrorPair(6156);
        }
        // MediaDrmResetException exists only from API 23, so the version check keeps older devices
        // from touching the class.
        if (Build.VERSION.SDK_INT >= 23 && cause instanceof MediaDrmResetException)
            return buildErrorPair(6157);
        // An unsupported-scheme message is mapped like a generic DRM failure; other illegal states
        // get 6155.
        if (cause instanceof IllegalStateException) {
            final String message2 = cause.getMessage();
            if (message2 != null && message2.contains("Media does not support uuid"))
                return buildErrorPair(1250);
            return buildErrorPair(6155);
        }
        return buildErrorPair(1250);
    }

    /**
     * Pairs a code with its text from ErrorCodes; first is an Integer and second a String, which
     * is what callers cast to.
     */
    public static Pair buildErrorPair(final int n) {
        return Pair.create(n, ErrorCodes.getErrorMessage(n));
    }

    /**
     * Parses the session's payload and options into the fields used later, then posts message 2 on
     * the main handler. A parsing failure posts message 1 with an ErrorMessage and returns early,
     * leaving later fields unset: payload or number errors give 3100, and URL, key or content id
     * errors give 4101. The catalog settings are built last and fall back to a default
     * PlayerOption on any exception.
     */
    @Override
    public final void onInitParams(final PlaybackInfo info)
    {
        String jsonPayload;
        LoadState options;
        String baseUrl;
        try
        {
            jsonPayload = info.jsonPayload;
            options = info.options;
            // Fills title, lastUrl and durationMs; a missing title or a bad duration aborts with
            // 3100.
            this.parseMetadata(jsonPayload);
            final JsonParser parser = new JsonParser(jsonPayload);
            // Caption errors are only logged and don't stop setup; the list is cleared first so
            // captions from an earlier call don't remain.
            try
            {
                availableCaptions.clear();
                // Captions and manifest come from the payload only when streaming; downloaded
                // playback takes its manifest path from the content id and its captions from the
                // download request.
                if (!options.needsFetch())
                    parser.addCaptions(availableCaptions);
            }
            catch (JSONException ex) {
                Log.getStackTraceString(ex);
            }
            if (!options.needsFetch())
                dashUrl = parser.getManifest("dash");
            // Read in both modes; it becomes manifestUrl below, cut or whole depending on the
            // mode.
            baseUrl = parser.getWidevineLicenseUrl();
        }
        catch (JSONException | NumberFormatException ex5) {
            Log.getStackTraceString(ex5);
            final String errorMessage3 = ErrorCodes.getErrorMessage(3100);
            mainHandler.obtainMessage(1, new ErrorMessage(3100, errorMessage3, new ErrorDetails(-1, ex5.getClass().getSimpleName(), null, ex5.getMessage()))).sendToTarget();
            return;
        }
        final R0.d_2 drmInfo = info.drmInfo;
        final MediaItem mediaInfo = info.mediaInfo;
        // Downloaded content: the media id is used as key, and the manifest path and key set come
        // from the content id JSON.
        if (options.needsFetch())
        {
            try
            {
                mediaKey = mediaInfo.mediaId;
                if (options.offlineMode)
                {
                    // the license URL is the part before "/wv"
                    final int index = baseUrl.indexOf("/wv");
                    // A missing marker throws IllegalArgumentException, caught below as 4101; a
                    // null baseUrl ends the same way through the NullPointerException catch.
                    if (index < 0)
                        throw new IllegalArgumentException();
                    baseUrl = baseUrl.substring(0, index);
                }
                manifestUrl = baseUrl;
                final String contentId = info.contentId;
                // In offline mode the content id isn't parsed and dashUrl becomes an empty string;
                // otherwise ext_manf is the manifest path, and its absence throws JSONException,
                // giving 4101.
                final String ext_manf = options.offlineMode ? "" : new JSONObject(contentId).getString("ext_manf");
                dashUrl = ext_manf;
                if (drmInfo != null)
                    downloadRequest = drmInfo.a;
                // Base64 flag 0 is DEFAULT; the decoded bytes are the key set passed to the
                // license query and the DRM configuration.
                if (!options.offlineMode)
                    drmKey = Base64.decode(new JSONObject(contentId).getString("ext_k"), 0);
            }
            catch (JSONException | IllegalArgumentException | NullPointerException ex) {
                Log.getStackTraceString(ex);
                final String errorMessage = ErrorCodes.getErrorMessage(4101);
                mainHandler.obtainMessage(1, new ErrorMessage(4101, errorMessage, new ErrorDetails(-1, ex.getClass().getSimpleName(), null, ex.getMessage()))).sendToTarget();
                return;
            }
        }
        else
        {
            try
            {
                // Streaming: the key is derived from playbackInfo by Constants.getMediaId, whose
                // JSON or encoding errors are mapped to 4101.
                mediaKey = Constants.getMediaId(mediaInfo.playbackInfo);
                // Example: a license URL of the form prefix/wv/rest gives manifestUrl prefix; no
                // "/wv" at all gives 4101.
                final int index2 = baseUrl.indexOf("/wv");
                if (index2 < 0)
                    throw new IllegalArgumentException();
                manifestUrl = baseUrl.substring(0, index2);
            }
            catch (JSONException | UnsupportedEncodingException | IllegalArgumentException ex) {
                Log.getStackTraceString(ex);
                final String errorMessage2 = ErrorCodes.getErrorMessage(4101);
                mainHandler.obtainMessage(1, new ErrorMessage(4101, errorMessage2, new ErrorDetails(-1, ex.getClass().getSimpleName(), null, ex.getMessage()))).sendToTarget();
                return;
            }
        }
        // 2 for needsFetch sessions and 1 otherwise, as the first field of the MediaInfo record.
        int videoSrcType;
        if (options.needsFetch())
            videoSrcType = 2;
        else
            videoSrcType = 1;
        // Built from the fields set by parseMetadata and the key chosen above, so it must follow
        // both.
        selectedCaption = new MediaInfo(videoSrcType, mediaKey, title, lastUrl, durationMs);
        // Installs the shared cookie store once; an existing default handler is left in place.
        if (CookieHandler.getDefault() == null)
            CookieHandler.setDefault(DashPlayer.cookieManager);
        try
        {
            // A fresh parser over the same payload; drmInfo supplies a scrub path when present,
            // otherwise an empty string is passed.
            settings = new JsonParser(jsonPayload).buildMediaInfo(mediaInfo.mediaId, mediaInfo.metadata, (drmInfo != null) ? DownloadInfo.getScrubPath(drmInfo) : "", null);
        }
        catch (Exception ex4) {
            // Any failure here is non-fatal: a default PlayerOption is used and playback still
            // proceeds.
            Log.getStackTraceString(ex4);
            settings = new PlayerOption();
        }
        // Message 2 tells the base class that initialization succeeded; it is reached only when
        // none of the early returns fired.
        mainHandler.obtainMessage(2).sendToTarget();
    }

    // Reports the remaining license and playback durations; -1 when they can't be read.
    @Override
    public final void onSessionStart()
    {
        long licenseDuration = -1L;
        long playbackDuration = -1L;
        try {
            final String manifestUrl = this.manifestUrl;
            // Data source factory with a fixed user-agent string, used by the helper for its
            // license request.
            final B0.q_2 dataSourceFactory = new B0.q_2(0, false);
            dataSourceFactory.v = "SampleStreamAgent";
            final drm.DrmHelper licenseHelper = drm.DrmHelper.d(manifestUrl, dataSourceFactory, new drm.DrmEventDispatcher());
            // Needs manifestUrl and drmKey from onInitParams; any exception while building the
            // helper or querying lands in the catch, so both values stay -1.
            final Pair durations = licenseHelper.c(drmKey);
            licenseDuration = (Long) durations.first;
            playbackDuration = (Long) durations.second;
            licenseHelper.c.quit();
        }
        catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
        try {
            final PlaybackSession analytics = this.analytics;
            // Without analytics the event is dropped. Example payload after a failed query:
            // {"license":-1,"playback":-1}.
            if (analytics != null) {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("license", licenseDuration);
                jsonObject.put("playback", playbackDuration);
                analytics.addEvent("licenseDuration", jsonObject.toString());
            }
        }
        catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }

    /**
     * Reads title, description and duration from the payload JSON. A missing title or duration
     * throws JSONException and a non-integer duration throws NumberFormatException; the
     * description falls back to "NA" and is stored in lastUrl.
     */
    public final void parseMetadata(final String str) throws JSONException
    {
        final JSONObject jsonObject = new JSONObject(str);
        title = jsonObject.getString("title");
        String description;
        if (jsonObject.has("description"))
            description = jsonObject.getString("description");
        else
            description = "NA";
        lastUrl = description;
        // Duration is given in seconds as a string; "90" becomes 90000 ms. The product is an int,
        // so values above about 2147483 seconds wrap around.
        durationMs = Integer.parseInt(jsonObject.getString("duration")) * 1000;
    }

    /**
     * Classifies a playback exception by type (0 source, 1 renderer, other unexpected) and by its
     * wrapped error into a code, then builds an ErrorMessage whose details carry HTTP status, type
     * name, URL and stack trace. A message from mapDrmError is kept; otherwise the code's text
     * comes from ErrorCodes.
     */
    @Override
    public final ErrorMessage createErrorInfo(final E0.PlaybackException playbackException) {
        final int type = playbackException.B;
        String typeName;
        if (type == 0)
            typeName = "source";
        else if (type == 1)
            typeName = "renderer";
        else
            typeName = "unexpected";
        int httpStatus = -1;
        String url = null;
        String message = null;
        int errorCode;
        Exception error;
        if (type == 0) {
            error = playbackException.e();
            // DRM failures use the shared DRM mapping, which also supplies the message.
            if (error instanceof K0.h_2) {
                final Pair drmError = mapDrmError((K0.h_2) error);
                errorCode = (Integer) drmError.first;
                message = (String) drmError.second;
            }
            else if (error instanceof B0.z_2) {
                try {
                    url = ((B0.z_2) error).u.a.toString();
                }
                catch (NullPointerException ignored) {
                }
                if (error instanceof B0.B_2) {
                    httpStatus = ((B0.B_2) error).w;
                }
                // URLs containing "mpd" count as manifest requests. Example: a 404 on such a URL
                // gives 5132, a 503 on any other URL gives 5113, and no status in range gives 5130
                // or 5114.
                if (url != null && url.contains("mpd")) {
                    if (httpStatus >= 400 && httpStatus < 500) {
                        errorCode = 5132;
                    }
                    else if (httpStatus >= 500 && httpStatus < 600) {
                        errorCode = 5133;
                    }
                    else {
                        errorCode = 5130;
                    }
                }
                else {
                    if (httpStatus >= 400 && httpStatus < 500) {
                        errorCode = 5112;
                    }
                    else if (httpStatus >= 500 && httpStatus < 600) {
                        errorCode = 5113;
                    }
                    else {
                        errorCode = 5114;
                    }
                }
            }
            else if (error instanceof DecodeException) {
                errorCode = 6130;
            }
            else if (!sessionInfo.options.needsFetch()) {
                errorCode = 5110;
            }
            else if (error instanceof B0.w_2) {
                // 5161 when a local file is missing somewhere in the cause chain
                errorCode = 5160;
                // Walks the whole cause chain, so a FileNotFoundException wrapped at any depth
                // gives 5161.
                for (Throwable cause = error; cause != null; cause = cause.getCause()) {
                    if (cause instanceof FileNotFoundException) {
                        errorCode = 5161;
                        break;
                    }
                }
            }
            else if ("PlaceholderDataSource cannot be opened".equals(error.getMessage())) {
                errorCode = 5161;
            }
            else {
                errorCode = 5160;
            }
        }
        else if (type == 1) {
            error = playbackException.d();
            if (error instanceof K0.h_2) {
                final Pair drmError2 = mapDrmError((K0.h_2) error);
                errorCode = (Integer) drmError2.first;
                message = (String) drmError2.second;
            }
            else if (error instanceof MediaCodec.CryptoException) {
                // Platform crypto error codes 1 to 5 map in order to 6190 through 6194; any other
                // value gives 6196.
                switch (((MediaCodec.CryptoException) error).getErrorCode()) {
                    default: {
                        errorCode = 6196;
                        break;
                    }
                    case 5: {
                        errorCode = 6194;
                        break;
                    }
                    case 4: {
                        errorCode = 6193;
                        break;
                    }
                    case 3: {
                        errorCode = 6192;
                        break;
                    }
                    case 2: {
                        errorCode = 6191;
                        break;
                    }
                    case 1: {
                        errorCode = 6190;
                        break;
                    }
                }
            }
            else if (error instanceof render.RendererException) {
                errorCode = 6122;
            }
            else {
                errorCode = 6120;
            }
        }
        else {
            final RuntimeException unexpected = playbackException.f();
            error = unexpected;
            // A failure while setting the output surface is told apart from other unexpected
            // errors.
            if (AbstractCalvaRix.isSetSurfaceError(unexpected)) {
                errorCode = 6121;
            }
            else {
                errorCode = 6101;
            }
        }
        // httpStatus stays -1 and url null unless a data source error set them.
        final ErrorDetails details = new ErrorDetails(httpStatus, typeName, url, Log.getStackTraceString(error));
        details.toString();
        Log.getStackTraceString(playbackException);
        // None of the mappings in this method produce these codes except mapDrmError's
        // passed-through response code; on either one the cached PlayerCache value is cleared.
        if (errorCode == 2036 || errorCode == 2039) {
            PlayerCache.getInstance(context).cachedValue = null;
        }
        final String errorMessage = message == null ? ErrorCodes.getErrorMessage(errorCode) : message;
        return new ErrorMessage(errorCode, errorMessage, details);
    }

    /**
     * Builds the session's media item: picks the manifest URI, builds a Widevine DRM configuration
     * whose request properties differ between downloaded and streamed playback, then rebuilds the
     * stored download item or creates a DASH item from the resolved URI, and finally attaches the
     * available captions as WebVTT subtitles. Relies on fields set by onInitParams.
     */
    @Override
    public final v0.MediaItem createMediaSource(final String userAgent, final SecurityLevel securityLevel) {
        Uri uri;
        // Downloaded manifests are local file paths; streamed ones are URLs.
        if (sessionInfo.options.needsFetch()) {
            final String dashUrl = this.dashUrl;
            uri = Uri.fromFile(new File(dashUrl));
        }
        else {
            uri = Uri.parse(dashUrl);
        }
        final boolean b = sessionInfo.options.needsFetch();
        final SecurityLevel l3 = SecurityLevel.L3;
        media.DrmConfiguration drmConfiguration;
        // Downloaded sessions outside offline mode: the request carries offline flags, a fixed
        // user agent and a copy of the stored key set.
        if (b && !sessionInfo.options.offlineMode) {
            final byte[] drmKey = this.drmKey;
            final String manifestUrl = this.manifestUrl;
            final UUID d = media.Uuid.WIDEVINE_UUID;
            final Context context = this.context;
            String packageName;
            if (context == null) {
                packageName = null;
            }
            else {
                packageName = context.getApplicationContext().getPackageName();
            }
            // l3EnforcementValue is "true" whenever the requested level is L3, otherwise only if
            // Constants.isValid accepts the payload; a null payload gives "false".
            boolean b2 = true;
            if (securityLevel != l3) {
                final String jsonPayload = sessionInfo.jsonPayload;
                if (jsonPayload != null && Constants.isValid(jsonPayload))
                    b2 = true;
                else
                    b2 = false;
            }
            // Optional entries go in only when non-null, since ImmutableMap.copyOf rejects null
            // keys and values.
            final HashMap hashMap = new HashMap();
            if (packageName != null)
                hashMap.put("packageName", packageName);
            hashMap.put("failOnKeyRequestWithExpiry", "failOnKeyRequestWithExpiry");
            hashMap.put("wrapped", "wrapped");
            final String otp = sessionInfo.mediaInfo.otp;
            if (otp != null)
                hashMap.put("otp", otp);
            final String accountId = sessionInfo.mediaInfo.playbackInfo;
            if (accountId != null)
                hashMap.put("playbackInfo", accountId);
            final String posterUrl = sessionInfo.posterUrl;
            if (posterUrl != null)
                hashMap.put("playerViewId", posterUrl);
            final String thumbnailUrl = sessionInfo.mediaInfo.mediaId;
            if (thumbnailUrl != null)
                hashMap.put("videoId", thumbnailUrl);
            String s;
            if (b2) {
                s = "true";
            }
            else {
                s = "false";
            }
            hashMap.put("l3EnforcementValue", s);
            hashMap.put("userAgent", "SampleStreamAgent");
            hashMap.put("offlinePlayback", "offlinePlayback");
            final media.DrmConfigBuilder drmBuilder = new media.DrmConfigBuilder(d);
            Uri parse;
            if (manifestUrl == null) {
                parse = null;
            }
            else {
                parse = Uri.parse(manifestUrl);
            }
            drmBuilder.b = parse;
            drmBuilder.c = ImmutableMap.copyOf(hashMap);
            byte[] h;
            // The key set is copied so the configuration holds its own array; without a key the
            // field stays null.
            if (drmKey != null) {
                h = Arrays.copyOf(drmKey, drmKey.length);
            }
            else {
                h = null;
            }
            drmBuilder.h = h;
            drmConfiguration = new media.DrmConfiguration(drmBuilder);
        }
        else {
            // Streaming or offline mode: adds the href saved in shared preferences, the caller's
            // user agent, the integrity id taken from subtitleUrl and any fallback license
            // servers, and no key set.
            final String manifestUrl2 = this.manifestUrl;
            final PlaybackInfo sessionInfo = this.sessionInfo;
            final Context context = this.context;
            String str;
            if (context == null) {
                str = null;
            }
            else {
                str = context.getApplicationContext().getPackageName();
            }
            final String string = this.context.getSharedPreferences("VdoZenPlayerSharedPreference", 0).getString("href", null);
            boolean b3 = true;
            if (securityLevel != l3) {
                final String jsonPayload2 = sessionInfo.jsonPayload;
                if (jsonPayload2 != null && Constants.isValid(jsonPayload2)) {
                    b3 = true;
                }
                else {
                    b3 = false;
                }
            }
            String string2;
            // fallbackLicenseServers is passed as the JSON text of the array under "dash"; a
            // missing "dash" object or a parse error leaves it out.
            if (sessionInfo != null) {
                try {
                    final String jsonPayload3 = sessionInfo.jsonPayload;
                    if (jsonPayload3 == null) {
                        throw new JSONException("null not allowed");
                    }
                    final JSONObject jsonObject = new JSONObject(jsonPayload3).getJSONObject("dash");
                    if (jsonObject.has("fallbackLicenseServers")) {
                        string2 = jsonObject.getJSONArray("fallbackLicenseServers").toString();
                    }
                    else {
                        string2 = null;
                    }
                }
                catch (JSONException ex) {
                    Log.getStackTraceString(ex);
                    string2 = null;
                }
            }
            else {
                string2 = null;
            }
            final HashMap hashMap2 = new HashMap();
            if (str != null)
                hashMap2.put("packageName", str);
            hashMap2.put("wrapped", "wrapped");
            final String otp2 = sessionInfo.mediaInfo.otp;
            if (otp2 != null)
                hashMap2.put("otp", otp2);
            final MediaItem mediaInfo = sessionInfo.mediaInfo;
            final String accountId2 = mediaInfo.playbackInfo;
            if (accountId2 != null)
                hashMap2.put("playbackInfo", accountId2);
            final String posterUrl2 = sessionInfo.posterUrl;
            if (posterUrl2 != null)
                hashMap2.put("playerViewId", posterUrl2);
            final String thumbnailUrl2 = mediaInfo.mediaId;
            if (thumbnailUrl2 != null)
                hashMap2.put("videoId", thumbnailUrl2);
            String s3;
            if (b3) {
                s3 = "true";
            }
            else {
                s3 = "false";
            }
            hashMap2.put("l3EnforcementValue", s3);
            final String subtitleUrl = sessionInfo.subtitleUrl;
            if (subtitleUrl != null)
                hashMap2.put("integrityCloudId", subtitleUrl);
            if (string != null)
                hashMap2.put("href", string);
            if (userAgent != null)
                hashMap2.put("userAgent", userAgent);
            if (string2 != null)
                hashMap2.put("fallbackLicenseServerArray", string2);
            final UUID d2 = media.Uuid.WIDEVINE_UUID;
            final media.DrmConfigBuilder drmBuilder2 = new media.DrmConfigBuilder(d2);
            Uri parse2;
            if (manifestUrl2 == null) {
                parse2 = null;
            }
            else {
                parse2 = Uri.parse(manifestUrl2);
            }
            drmBuilder2.b = parse2;
            drmBuilder2.c = ImmutableMap.copyOf(hashMap2);
            drmConfiguration = new media.DrmConfiguration(drmBuilder2);
        }
        v0.MediaItem mediaItem;
        if (sessionInfo.options.needsFetch() && sessionInfo.drmInfo != null) {
            // downloaded media: build from the stored download request and its local captions
            final Z2.c_2 builder = this.downloadRequest.b().a();
            builder.b = sessionInfo.mediaInfo.mediaId;
            builder.f = drmConfiguration.a();
            mediaItem = builder.a();
            final R0.q_2 downloadRequest = this.downloadRequest;
            final String userAgent2 = DownloadUtil.USER_AGENT;
            final ArrayList<Pair<String, Caption>> list = new ArrayList<Pair<String, Caption>>();
            try {
                final Charset charset = g4.d_2.c;
                // The request's byte data holds JSON with a "captions" array, each entry having a
                // local caption_path and a caption_info object; a parse error keeps the entries
                // read before it.
                final JSONArray jsonArray = new JSONObject(new String(downloadRequest.y, charset)).getJSONArray("captions");
                for (int i = 0; i < jsonArray.length(); ++i) {
                    final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    final String string3 = jsonObject2.getString("caption_path");
                    final JSONObject jsonObject3 = jsonObject2.getJSONObject("caption_info");
                    list.add(new Pair<String, Caption>(string3, new Caption(jsonObject3.optString("url"), jsonObject3.optString("lang"), jsonObject3.optString("label"), jsonObject3.optBoolean("isDefault", false), jsonObject3.optString("captionName"))));
                }
            }
            catch (JSONException ex2) {
                Log.getStackTraceString(ex2);
            }
            for (final Pair<String, Caption> pair : list) {
                final Caption caption = pair.second;
                final String first = pair.first;
                // The local path replaces the remote url, and the caption is added only if that
                // file still exists.
                final Caption caption2 = new Caption(first, caption.lang, caption.label, caption.isDefault, caption.captionName);
                if (new File(pair.first).exists())
                    availableCaptions.add(caption2);
            }
        }
        else {
            Uri resolve;
            try {
                // The resolver may return another playback URI; null or any exception falls back
                // to the manifest URI, and exceptions are reported to the offline database
                // asynchronously.
                resolve = UriResolver.resolve(context, mediaKey, sessionInfo.jsonPayload, sessionInfo.mediaInfo.otp);
                if (resolve == null) {
                    resolve = uri;
                }
            }
            catch (Exception ex3) {
                OfflineDatabase.getInstance(context).reportErrorAsync(ex3, null, true);
                resolve = uri;
            }
            final v0.u_2 clippingBuilder = new v0.u_2();
            final ImmutableList emptyList = ImmutableList.of();
            final ImmutableList emptyMap = ImmutableList.of();
            final List subtitles = Collections.emptyList();
            final ImmutableList emptyMap2 = ImmutableList.of();
            final live.LiveConfigBuilder liveBuilder = new live.LiveConfigBuilder();
            final media.RequestMetadata requestMetadata = media.RequestMetadata.EMPTY;
            final String mediaId = sessionInfo.options.mediaId;
            final media.DrmConfigBuilder drmBuilder3 = drmConfiguration.a();
            final Uri licenseUri = drmBuilder3.b;
            final UUID scheme = drmBuilder3.a;
            // A license URI requires a DRM scheme; the assertion checks this before the
            // configuration is built.
            y0.Assertions.k(licenseUri == null || scheme != null);
            media.LocalConfiguration localConfiguration;
            // DRM configuration is attached only when a scheme is set; the item is typed as DASH
            // whatever the URI looks like.
            if (resolve != null) {
                localConfiguration = new media.LocalConfiguration(resolve, "application/dash+xml", (scheme != null) ? new media.DrmConfiguration(drmBuilder3) : null, null, subtitles, null, emptyMap2, -9223372036854775807L);
            }
            else {
                localConfiguration = null;
            }
            mediaItem = new v0.MediaItem(mediaId, new media.ClippingProperties(clippingBuilder), localConfiguration, new media.LiveConfiguration(liveBuilder), v0.MediaMetadata.EMPTY, requestMetadata);
        }
        // With no captions the item is returned as built.
        if (availableCaptions.isEmpty())
            return mediaItem;
        try {
            final ArrayList list2 = new ArrayList();
            // Each caption becomes a WebVTT subtitle with its language and label; if any step
            // fails, the item is returned without subtitles.
            for (final Caption caption3 : (ArrayList<Caption>) availableCaptions) {
                final p5.c_2 subtitleBuilder = new p5.c_2(Uri.parse(caption3.url));
                subtitleBuilder.d = media.MimeTypes.normalize("text/vtt");
                subtitleBuilder.e = caption3.lang;
                subtitleBuilder.f = caption3.label;
                list2.add(new media.SubtitleConfiguration(subtitleBuilder));
            }
            final Z2.c_2 builder2 = mediaItem.a();
            builder2.i = ImmutableList.copyOf(list2);
            return builder2.a();
        }
        catch (Exception ex4) {
            Log.getStackTraceString(ex4);
            return mediaItem;
        }
    }

    /**
     * Clears the session's manifest, license, key and download fields after the base stop, so they
     * aren't reused by the next createMediaSource.
     */
    @Override
    public final void stop() {
        super.stop();
        dashUrl = null;
        manifestUrl = null;
        drmKey = null;
        downloadRequest = null;
    }

    /**
     * Returns the options built in onInitParams, or the default PlayerOption if building them
     * failed.
     */
    @Override
    public final PlayerOption getStreamInfo() {
        return this.settings;
    }
}
