/*
 * Turns playback errors, track lists, DRM properties, device details and engine stats into entries
 * on a PlaybackSession. Errors become JSON objects passed to onError or addMutedError, and tracks
 * and device details become named events. Stats, Widevine properties and tags are instead stored
 * on session fields while holding the session's monitor.
 */
package app.analytics;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.playback.ErrorDetails;
import app.playback.ErrorMessage;
import player.model.Track;
import telemetry.PlaybackSession;

/**
 * Writes errors, tracks, DRM and device details and the engine's play statistics into a playback
 * session's telemetry. A null session is ignored.
 */
public final class Analytics {

    private Analytics() {
    }

    /**
     * With no source, null is put, and JSONObject.put then leaves the source key out of the
     * object.
     */
    public static void logError(PlaybackSession session, String deviceInfo, ErrorMessage error) throws JSONException {
        report(session, "error", null, deviceInfo, error);
    }

    public static void logError(PlaybackSession session, String source, String deviceInfo, ErrorMessage error) throws JSONException {
        report(session, "error", source, deviceInfo, error);
    }

    /**
     * Same report as logError, but under the event name startError.
     */
    public static void logStartError(PlaybackSession session, String source, String deviceInfo, ErrorMessage error) throws JSONException {
        report(session, "startError", source, deviceInfo, error);
    }

    /**
     * A silent error only counts as a muted error; any other one becomes the session's error.
     */
    private static void report(PlaybackSession session, String name, String source, String deviceInfo, ErrorMessage error) throws JSONException {
        // A null error is dropped as well, so callers need not check it first.
        if (session == null || error == null) {
            return;
        }
        JSONObject info = new JSONObject().put("code", error.code).put("message", error.text).put("source", source);
        ErrorDetails details = error.details;
        if (details != null) {
            info.put("status", details.code).put("name", details.category).put("detail", details.detail).put("trace", details.stackTrace);
        }
        if (deviceInfo != null) {
            // deviceInfo must be the text of a JSON object; any other text throws JSONException to
            // the caller.
            info.put("device", new JSONObject(deviceInfo));
        }
        if (details != null && details.silent) {
            session.addMutedError(error.code, info.toString());
        } else {
            // The code goes out as text here as well as inside the info object.
            session.onError(info, name, String.valueOf(error.code));
        }
    }

    public static void addTracks(PlaybackSession session, Track[] tracks) throws JSONException {
        if (session == null) {
            return;
        }
        JSONArray list = new JSONArray();
        // tracks must not be null. Each track becomes one object, and an empty array still sends a
        // tracks event with an empty list.
        for (Track track : tracks) {
            list.put(new JSONObject().put("type", track.type).put("codec", track.codec).put("bitrate", track.bitrate)
                    .put("width", track.width).put("height", track.height).put("language", track.language));
        }
        session.addEvent("tracks", list.toString());
    }

    public static void logEvent(PlaybackSession session, String name) {
        if (session != null) {
            session.addEvent(name, null);
        }
    }

    /**
     * The stats go out with the session's next update; null stats leave the last ones in place.
     */
    public static void attach(PlaybackSession session, Map stats) throws JSONException {
        if (session == null || stats == null) {
            return;
        }
        // The JSON copy is built outside the lock; only the field assignment is done while holding
        // the session's monitor.
        JSONObject perf = new JSONObject(stats);
        synchronized (session) {
            session.perfInfo = perf;
        }
    }

    /**
     * Same as attach.
     */
    public static void sendSession(PlaybackSession session, Map stats) throws JSONException {
        attach(session, stats);
    }

    public static void recordDrmProperties(PlaybackSession session, JSONObject widevine) {
        if (session != null) {
            synchronized (session) {
                session.widevineInfo = widevine;
            }
        }
    }

    /**
     * The tags of a licence answer, comma separated, go out with the session's next update.
     */
    public static void setTags(PlaybackSession session, String tags) {
        if (session != null) {
            synchronized (session) {
                // For example, "a,b" becomes the array a, b. tags must not be null.
                session.tags = tags.split(",");
            }
        }
    }

    /**
     * deviceInfo is sent as raw event text here, whereas error reports parse it into a JSON
     * object.
     */
    public static void recordDeviceInfo(PlaybackSession session, String deviceInfo) {
        if (session != null) {
            session.addEvent("deviceInfo", deviceInfo);
        }
    }
}
