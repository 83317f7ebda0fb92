// Stand-in for the media3-session holder that app.download2.BackgroundTask's play request names download.DownloadInfo (not the
// product's download snapshot): only the session owner it reads.
package download;

import app.media.control.MediaSessionOwner;

public final class DownloadInfo {
    public MediaSessionOwner sessionOwner;
}
