// Stand-in for media3's DownloadRequest (androidx.media3.exoplayer.offline.DownloadRequest): only the members the code calls.
package R0;

import android.net.Uri;

import java.util.List;

public final class q_2 {
    public final String t;
    public final Uri u;
    public final String v;
    public final List w;
    public final byte[] x;
    public final String z;
    public final byte[] y;

    public q_2(String id, Uri uri, String mimeType, List streamKeys, byte[] keySetId, String customCacheKey,
               byte[] data) {
        this.t = id;
        this.u = uri;
        this.v = mimeType;
        // Keeps the list as given, null included, where media3 copies and sorts the stream keys.
        this.w = streamKeys;
        this.x = keySetId;
        this.z = customCacheKey;
        this.y = data == null ? new byte[0] : data;
    }

    public v0.MediaItem b() {
        Z2.c_2 builder = new Z2.c_2();
        builder.b = t;
        builder.c = u;
        builder.d = v;
        if (w != null) {
            builder.g = w;
        }
        return builder.a();
    }
}
