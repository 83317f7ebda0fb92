package app.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "trackingInfo" of a player feedback report: the credentials of the media being played.
 */
public final class TrackingInfo {
    public final String otp;
    public final String playbackInfo;

    public TrackingInfo(String otp, String playbackInfo) {
        this.otp = otp;
        this.playbackInfo = playbackInfo;
    }

    @Override
    public String toString() {
        try {
            // The credentials go into the JSON as given. A null value leaves its key out.
            return new JSONObject().put("otp", otp).put("playbackInfo", playbackInfo).toString();
        } catch (JSONException e) {
            // An empty object is the fallback if building the JSON fails.
            return "{}";
        }
    }
}
