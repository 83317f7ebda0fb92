// Stand-in for media3's MediaItem.DrmConfiguration (androidx.media3.common.MediaItem.DrmConfiguration): only the members the code calls.
package media;

import android.net.Uri;

import java.util.Map;
import java.util.UUID;

public final class DrmConfiguration {
    public final UUID a;
    public final Uri b;
    public final Map<String, String> c;
    public final byte[] h;

    public DrmConfiguration(DrmConfigBuilder builder) {
        checks.Checks.checkState(builder.a != null);
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.h = builder.h;
    }

    /**
     * Copies four fields; media3's buildUpon also carries the session flags.
     */
    public DrmConfigBuilder a() {
        DrmConfigBuilder builder = new DrmConfigBuilder(a);
        builder.b = b;
        builder.c = c;
        builder.h = h;
        return builder;
    }
}
