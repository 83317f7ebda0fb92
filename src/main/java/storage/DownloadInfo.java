package storage;

import app.player2.MediaItem;

/**
 * What an engine put in a media item's metadata extras: the media id, whether it plays from a
 * download, and the init params it was loaded with.
 */
public final class DownloadInfo {
    public final String mediaId;
    public final boolean offline;
    public final MediaItem mediaItem;

    /**
     * All three values are kept as given, and none is checked for null.
     */
    public DownloadInfo(String mediaId, boolean offline, MediaItem mediaItem) {
        this.mediaId = mediaId;
        this.offline = offline;
        this.mediaItem = mediaItem;
    }
}
