package app.media;

import app.download3.DownloadInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import player.model.ErrorInfo;
import player.model.MediaInfo;
import player.model.Track;

/**
 * Turns the player's and the downloader's values into the maps and lists that go to Dart, one
 * key for each field of the value.
 */
public final class ChannelCodec {
    private ChannelCodec() {
    }

    public static HashMap<String, Object> toResultMap(MediaInfo mediaInfo) {
        // A load that has no media info yet answers an empty map.
        HashMap<String, Object> map = new HashMap<>();
        if (mediaInfo != null) {
            // Every maker of a MediaInfo passes (type, mediaId, title, description, duration).
            map.put("type", mediaInfo.type);
            map.put("mediaId", mediaInfo.title);
            map.put("title", mediaInfo.url);
            map.put("description", mediaInfo.path);
            map.put("duration", mediaInfo.timestamp);
        }
        return map;
    }

    /**
     * A null array gives an empty list, but a null element throws NullPointerException on its
     * first field read.
     */
    public static ArrayList<Map<String, Object>> tracksToList(Track[] tracks) {
        ArrayList<Map<String, Object>> list = new ArrayList<>();
        if (tracks == null) {
            return list;
        }
        for (Track track : tracks) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("index", track.index);
            map.put("type", track.type);
            // A track's label field holds its language code and its language field its label.
            map.put("label", track.language);
            map.put("language", track.label);
            map.put("mimeType", track.mimeType);
            map.put("codec", track.codec);
            map.put("bitrate", track.bitrate);
            map.put("width", track.width);
            map.put("height", track.height);
            map.put("groupId", track.groupId);
            map.put("streamIndex", track.streamIndex);
            list.add(map);
        }
        return list;
    }

    /**
     * errorInfo must not be null; unlike toResultMap, there is no null check.
     */
    public static HashMap<String, Object> describeError(ErrorInfo errorInfo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("errorCode", errorInfo.errorCode);
        map.put("errorMsg", errorInfo.errorMsg);
        map.put("internalCode", errorInfo.internalCode);
        return map;
    }

    /**
     * download must not be null. A null metadata still gives an empty map under "metadata".
     */
    public static HashMap<String, Object> encodeStatus(DownloadInfo download) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("downloadId", download.downloadId);
        map.put("title", download.title);
        // The nested map comes from toResultMap, so the same field-to-key mapping applies.
        map.put("metadata", toResultMap(download.metadata));
        map.put("state", download.state);
        map.put("downloadError", download.downloadError);
        map.put("progress", download.progress);
        map.put("downloadedBytes", download.downloadedBytes);
        map.put("sizeInBytes", download.sizeInBytes);
        map.put("savedOffline", download.savedOffline);
        map.put("thumbnailUrl", download.thumbnailUrl);
        map.put("timestamp", download.timestamp);
        return map;
    }
}
