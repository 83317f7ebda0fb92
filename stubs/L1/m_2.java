// Stand-in for AndroidX media's MediaBrowserCompat.MediaItem built from a media3 item: only the members the code calls.
package L1;

import android.graphics.Bitmap;

public final class m_2 {
    public final v0.MediaItem item;
    public final Bitmap artwork;

    public m_2(v0.MediaItem item, Bitmap artwork) {
        this.item = item;
        this.artwork = artwork;
    }
}
