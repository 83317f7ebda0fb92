// Stand-in for media3's MediaItem.DrmConfiguration.Builder (androidx.media3.common.MediaItem.DrmConfiguration.Builder): only the members the code calls.
package media;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

public final class DrmConfigBuilder {
    public UUID a;
    public Uri b;
    public Map<String, String> c = Collections.emptyMap();
    public byte[] h;

    public DrmConfigBuilder() {
    }

    public DrmConfigBuilder(UUID scheme) {
        this.a = scheme;
    }
}
