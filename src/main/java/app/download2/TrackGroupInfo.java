package app.download2;

import player.model.MediaInfo;
import player.model.Track;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The download options of one media: its info and the tracks a download can choose from, with the
 * spec a download of them is stored under. The latest options of each media id are kept so that a
 * later enqueue finds them.
 */
public final class TrackGroupInfo {
    public static final ConcurrentHashMap<String, TrackGroupInfo> latest = new ConcurrentHashMap<>();

    public final String mediaId;
    public final MediaInfo mediaInfo;
    public final Track[] tracks;
    public final String id;
    public final DownloadSpec spec;

    public TrackGroupInfo(String mediaId, MediaInfo mediaInfo, Track[] tracks, String id, DownloadSpec spec) {
        this.mediaId = mediaId;
        this.mediaInfo = mediaInfo;
        this.tracks = tracks;
        this.id = id;
        this.spec = spec;
        // Registered from the constructor, so each new instance replaces its media's entry at
        // once; mediaId must not be null, as ConcurrentHashMap rejects null keys.
        latest.put(mediaId, this);
    }
}
