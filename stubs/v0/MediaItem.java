// Stand-in for media3's MediaItem (androidx.media3.common.MediaItem): only the members the code calls.
package v0;

import android.os.Bundle;

import media.ClippingProperties;
import media.LiveConfiguration;
import media.LocalConfiguration;
import media.RequestMetadata;

public final class MediaItem {
    public final String mediaId;
    public final LocalConfiguration localConfiguration;
    public final LiveConfiguration c;
    public final MediaMetadata d;
    public final ClippingProperties e;
    public final RequestMetadata f;

    public MediaItem(String mediaId, ClippingProperties clipping, LocalConfiguration localConfiguration,
                     LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata, RequestMetadata requestMetadata) {
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
        this.c = liveConfiguration;
        this.d = mediaMetadata;
        this.e = clipping;
        this.f = requestMetadata;
    }

    public Z2.c_2 a() {
        return new Z2.c_2(this);
    }

    /**
     * Writes only mediaId and URI, unlike media3's bundle, which also stores any non-default
     * metadata, live, clipping and request settings.
     */
    public Bundle d(boolean excludeLocalConfiguration) {
        Bundle bundle = new Bundle();
        bundle.putString("mediaId", mediaId);
        if (!excludeLocalConfiguration && localConfiguration != null) {
            bundle.putString("uri", localConfiguration.a.toString());
        }
        return bundle;
    }
}
