package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import app.annotation.Annotation;
import app.cache.CacheEntry;
import app.player.SecurityLevel;
import integrity.helper.IntegrityResult;
import player.model.Caption;
import player.model.Track;
import telemetry.DeviceInfo;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers of the SDK: playbackInfo and token encoding, track ids, device and user-agent
 * strings. The character tables are what stripped log calls still read; they are left empty.
 */
public final class Constants {
    public static final char[] CHARS = {}, chars = CHARS, CHAR_TABLE = CHARS, charTable = CHARS, TAG = CHARS,
            KEY_CHARS = CHARS, TRACE_LEVEL = CHARS, logChars = CHARS, TAG_CHARS = CHARS, HEX_CHARS = CHARS,
            charKey = CHARS, errorChars = CHARS, alphabet = CHARS, logBuffer = CHARS;

    public static final UUID WIDEVINE_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** A JWT has three non-empty dot-separated parts. */
    public static boolean isJwt(String token) {
        if (token == null) {
            return false;
        }
        String[] parts = token.split("\\.");
        // Only the first two parts are checked for content.
        return parts.length == 3 && !parts[0].isEmpty() && !parts[1].isEmpty();
    }

    public static boolean hasDotSeparator(String s) {
        return s != null && s.contains(".");
    }

    /** playbackInfo is URL-safe Base64 without wrapping (flags 10) of {"videoId": id}. */
    public static String createPlaybackInfo(String videoId) throws UnsupportedEncodingException, JSONException {
        // Null and empty both throw before any encoding. For example, "abc" is encoded as
        // {"videoId":"abc"}.
        if (isEmpty(videoId)) {
            throw new IllegalArgumentException("empty videoId");
        }
        return Base64.encodeToString(new JSONObject().put("videoId", videoId).toString().getBytes("UTF-8"), 10);
    }

    public static String getMediaId(String playbackInfo) throws UnsupportedEncodingException, JSONException {
        if (isEmpty(playbackInfo)) {
            throw new IllegalArgumentException("empty playbackInfo");
        }
        // The same flags (10) as createPlaybackInfo. Bad Base64 throws IllegalArgumentException,
        // and a missing videoId throws JSONException.
        return new JSONObject(new String(Base64.decode(playbackInfo, 10), "UTF-8")).getString("videoId");
    }

    /** Like getMediaId, but gives null for a playbackInfo that does not decode. */
    public static String extractMediaId(String playbackInfo) {
        try {
            return getMediaId(playbackInfo);
        } catch (UnsupportedEncodingException | JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    public static boolean isLive(app.player2.MediaItem item) {
        return item.live;
    }

    /** Preview items play a fixed placeholder meta and never load one. */
    public static boolean isPlaceholder(app.player2.MediaItem item) {
        return item.preview;
    }

    public static boolean isDashSupported() {
        try {
            // Any runtime failure of the platform query counts as unsupported rather than ending
            // the caller.
            return MediaDrm.isCryptoSchemeSupported(WIDEVINE_UUID);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** HLS-E plays by media id, so it needs one. */
    public static boolean isHlseSupported(String videoId) {
        // Null and empty both give false.
        return !isEmpty(videoId);
    }

    /** A resume point is worth saving once playback started and before the end. */
    public static boolean shouldSavePosition(long position, long duration) {
        // Examples: position 0 never saves; with duration 0 or unknown any positive position
        // saves; position 5000 of 5000 does not save.
        return position > 0 && (duration <= 0 || position < duration);
    }

    public static void requireExoPlayer() {
        try {
            Class.forName("E0.J_2");
        } catch (ClassNotFoundException e) {
            // Unchecked, so callers need no throws clause.
            throw new RuntimeException("media3 not found");
        }
    }

    /** The license meta value is valid when it decodes to a hexadecimal number. */
    public static boolean isValid(String jsonPayload) {
        try {
            // A missing metaData key means the payload is not valid.
            String metaData = new JSONObject(jsonPayload).optString("metaData", null);
            if (metaData == null) {
                return false;
            }
            // Flag 2 is NO_WRAP. NumberFormatException is an IllegalArgumentException, so non-hex
            // text and values above int range both give false. For example, "1f" is valid, but
            // "ffffffff" overflows.
            Integer.parseInt(decodeToString(Base64.decode(metaData, 2)), 16);
            return true;
        } catch (JSONException | IllegalArgumentException e) {
            return false;
        }
    }

    public static String decodeToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Track index: bits 0-4 hold the position in the group, bits 5-12 the group. The track's label
     * field holds the language code (setSubtitleLanguage and the stored caption read it so), its
     * language field the display label.
     */
    public static Track createTrack(int group, String groupId, int index, int type, v0.Format format) {
        // group and index are masked, so only 32 positions and 256 groups stay distinct. For
        // example, group 2, index 3 gives 2<<5 | 3 = 67, while index 35 gives the same id as index
        // 3.
        return new Track((group & 0xff) << 5 | (index & 0x1f), type, format.t, format.s, format.i, format.d, format.b,
                format.j, format.m, groupId, group);
    }

    /** The caption for the device language, else the default one, else the first. */
    public static Caption selectCaption(Context context, ArrayList<Caption> captions) {
        // A prefix match on the language, so "en" also selects "en-GB". Captions with a null lang
        // never match.
        String language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        Caption fallback = null;
        for (Caption caption : captions) {
            if (caption.lang != null && caption.lang.startsWith(language)) {
                return caption;
            }
            // The fallback starts at the first caption, and every default caption replaces it, so
            // the last default wins. An empty list gives null.
            if (fallback == null || Boolean.TRUE.equals(caption.isDefault)) {
                fallback = caption;
            }
        }
        return fallback;
    }

    /** Annotations are a JSON array of {type, text, alpha, color, size, interval}. */
    public static Annotation[] parseAnnotations(String json) throws JSONException {
        // A non-array string, or an element that is not an object, throws JSONException.
        JSONArray array = new JSONArray(json);
        Annotation[] annotations = new Annotation[array.length()];
        for (int i = 0; i < annotations.length; i++) {
            JSONObject item = array.getJSONObject(i);
            // Missing fields read as empty text, alpha 1.0, size 0 and interval 0.
            annotations[i] = new Annotation(item.optString("type"), item.optString("text"),
                    (float) item.optDouble("alpha", 1.0), item.optString("color"), item.optInt("size"),
                    item.optLong("interval"));
        }
        return annotations;
    }

    public static String getDeviceInfo(Context context) {
        try {
            return new JSONObject().put("manufacturer", DeviceInfo.manufacturer).put("brand", DeviceInfo.brand)
                    .put("model", DeviceInfo.model).put("device", DeviceInfo.device).put("product", DeviceInfo.product)
                    .put("sdk", Build.VERSION.SDK_INT).put("package", context.getPackageName()).toString();
        } catch (JSONException e) {
            // A failure gives an empty JSON object, never null.
            return "{}";
        }
    }

    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The user agent still forms, with "?" as the version.
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") AndroidXMedia3/1.4.1";
    }

    /** The URL without its query, as reported to listeners. */
    public static String sanitizeUrl(String url) {
        // Only the query is cleared; the path and fragment stay.
        return url == null ? null : Uri.parse(url).buildUpon().clearQuery().build().toString();
    }

    /** A fallback is a full URL or a host that replaces the primary URL's host. */
    public static String resolveFallbackUrl(String url, String fallback) {
        // A value containing a scheme separator is used as it is. Otherwise only the authority is
        // swapped, keeping the scheme, path and query of url.
        if (fallback.contains("://")) {
            return fallback;
        }
        return Uri.parse(url).buildUpon().encodedAuthority(fallback).build().toString();
    }

    /**
     * The licence token is Base64 (NO_WRAP) of the request fields and the key request. A failed
     * integrity step ends the request with its error code; no token goes out without the integrity token.
     */
    public static String buildLicenseToken(String packageName, String otp, String playbackInfo, String href,
            String sessionId, IntegrityResult integrityToken, byte[] request, Object flags)
            throws JSONException, app.playback.NetworkLoadException {
        // Checked before anything is built, so a failed integrity step never produces a token.
        if (integrityToken != null && integrityToken.failed) {
            throw new app.playback.NetworkLoadException(2, integrityToken.code,
                    app.fetch.ErrorCodes.getErrorMessage(integrityToken.code), -1, null);
        }
        JSONObject token = new JSONObject();
        token.put("packageName", packageName);
        token.put("otp", otp);
        token.put("playbackInfo", playbackInfo);
        token.put("href", href);
        token.put("sessionId", sessionId);
        // Without an integrity result the field is left out entirely.
        if (integrityToken != null) {
            token.put("integrityToken", integrityToken.token);
        }
        // NO_WRAP here and on the outer encoding, so the token has no line breaks.
        token.put("licenseRequest", Base64.encodeToString(request, 2));
        if (flags != null) {
            // flags is sent as its toString form, and a null value is omitted.
            token.put("flags", flags.toString());
        }
        return Base64.encodeToString(token.toString().getBytes(StandardCharsets.UTF_8), 2);
    }

    /** The media id, offline flag and init params an engine put in the item's metadata extras. */
    public static storage.DownloadInfo getDownloadInfo(v0.MediaItem item) {
        Bundle extras = item.d == null ? null : item.d.I;
        // Without extras there is nothing to read. With extras, missing keys give a null media id
        // and offline false.
        if (extras == null) {
            return null;
        }
        return new storage.DownloadInfo(extras.getString("mediaId"), extras.getBoolean("isOffline"),
                app.util.Formatter.toDescriptor(item));
    }

    /** The init params travel in the media item's metadata extras as a Base64 marshalled Parcel. */
    public static CacheEntry lookup(v0.MediaItem item) {
        app.player2.MediaItem params = app.util.Formatter.toDescriptor(item);
        // The second argument is true only when the decoded params carry no playbackInfo.
        return params == null ? null : new CacheEntry(params, params.playbackInfo == null);
    }

    /** Restores the offline keys at the given level; a failure means the level cannot play them. */
    public static void checkSecurityLevel(B0.q_2 httpFactory, SecurityLevel level, byte[] keySetId) throws K0.h_2 {
        try {
            MediaDrm drm = new MediaDrm(WIDEVINE_UUID);
            try {
                // The level is passed by its enum constant name.
                drm.setPropertyString("securityLevel", level.name());
                byte[] session = drm.openSession();
                drm.restoreKeys(session, keySetId);
                // If restoreKeys throws, the session is not closed, but the finally block still
                // closes the MediaDrm.
                drm.closeSession(session);
            } finally {
                drm.close();
            }
        } catch (Exception e) {
            // Every failure, from construction through restoring the keys, becomes error 6000.
            throw new K0.h_2(e, 6000);
        }
    }
}
