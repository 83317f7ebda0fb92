package tracks;

import app.player2.MediaItem;

import common.Constants;

import player.model.MediaInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds what the cast controller reports as its media: the id from the item's playbackInfo and
 * title, description and duration (seconds, reported in ms) from the meta.
 */
public final class MetaUtils {
    public static MediaInfo buildMetadata(String meta, MediaItem media) throws UnsupportedEncodingException, JSONException {
        if (meta == null) throw new JSONException("null not allowed");
        JSONObject json = new JSONObject(meta);
        return new MediaInfo(1, Constants.getMediaId(media.playbackInfo), json.optString("title"), json.optString("description"),
                (long) (json.optDouble("duration", 0) * 1000));
    }
}
