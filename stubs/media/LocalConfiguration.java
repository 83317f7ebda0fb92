// Stand-in for media3's MediaItem.LocalConfiguration (androidx.media3.common.MediaItem.LocalConfiguration): only the members the code calls.
package media;

import android.net.Uri;

import java.util.List;

public final class LocalConfiguration {
    public final Uri a;
    public final String b;
    public final DrmConfiguration c;
    public final List d;
    public final String e;
    public final List f;

    /**
     * Drops adsConfiguration and imageDurationMs, both of which media3's LocalConfiguration keeps.
     */
    public LocalConfiguration(Uri uri, String mimeType, DrmConfiguration drmConfiguration, Object adsConfiguration,
                              List streamKeys, String customCacheKey, List subtitleConfigurations, long imageDurationMs) {
        this.a = uri;
        this.b = mimeType;
        this.c = drmConfiguration;
        this.d = streamKeys;
        this.e = customCacheKey;
        this.f = subtitleConfigurations;
    }
}
