// Stand-in for media3's MediaItem.SubtitleConfiguration (androidx.media3.common.MediaItem.SubtitleConfiguration): only the members the code calls.
package media;

import android.net.Uri;

public final class SubtitleConfiguration {
    public final Uri a;
    public final String b;
    public final String c;
    public final String d;

    public SubtitleConfiguration(p5.c_2 builder) {
        this.a = builder.a;
        this.b = builder.d;
        this.c = builder.e;
        this.d = builder.f;
    }
}
