package app.tracks;

import app.player2.MediaItem;

import java.util.HashMap;

/**
 * The embed info of a media as Dart knows it: how it is played (otp and playbackInfo, or the id of
 * an offline download) and for which player.
 */
public final class MediaInfoMapper {
    public static HashMap<String, Object> toMap(MediaItem media) {
        HashMap<String, Object> map = new HashMap<>();
        // MediaItem's first fields hold otp, playbackInfo, customPlayerId, offline and mediaId.
        map.put("otp", media.otp);
        map.put("playbackInfo", media.playbackInfo);
        map.put("customPlayerId", media.apiKey);
        map.put("offline", media.downloaded);
        map.put("mediaId", media.mediaId);
        return map;
    }
}
