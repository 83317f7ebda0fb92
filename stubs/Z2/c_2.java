// Stand-in for media3's MediaItem.Builder (androidx.media3.common.MediaItem.Builder): only the members the code calls.
package Z2;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

import media.ClippingProperties;
import media.DrmConfigBuilder;
import media.DrmConfiguration;
import media.LiveConfiguration;
import media.LocalConfiguration;
import media.RequestMetadata;
import v0.MediaItem;
import v0.MediaMetadata;
import v0.u_2;

public final class c_2 {
    public String b;
    public Uri c;
    public String d;
    public u_2 e;
    public DrmConfigBuilder f;
    public List g;
    public List i;
    public LiveConfiguration j;
    public MediaMetadata k;
    public RequestMetadata l;

    public c_2() {
        e = new u_2();
        f = new DrmConfigBuilder();
        g = Collections.emptyList();
        i = Collections.emptyList();
        k = MediaMetadata.EMPTY;
        l = RequestMetadata.EMPTY;
    }

    public c_2(MediaItem item) {
        this();
        b = item.mediaId;
        e = item.e.a();
        j = item.c;
        k = item.d;
        l = item.f;
        LocalConfiguration local = item.localConfiguration;
        if (local != null) {
            c = local.a;
            d = local.b;
            f = local.c != null ? local.c.a() : new DrmConfigBuilder();
            g = local.d;
            i = local.f;
        }
    }

    public MediaItem a() {
        LocalConfiguration local = c == null ? null
                : new LocalConfiguration(c, d, f.a != null ? new DrmConfiguration(f) : null, null, g, null, i, -9223372036854775807L);
        return new MediaItem(b == null ? "" : b, new ClippingProperties(e), local,
                j == null ? new LiveConfiguration(new live.LiveConfigBuilder()) : j, k, l);
    }
}
