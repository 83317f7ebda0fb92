// Stand-in for media3's MediaItem.SubtitleConfiguration.Builder: only the members the code calls.
package p5;

import android.net.Uri;

public final class c_2 {
    public final Uri a;
    public String d;
    public String e;
    public String f;

    public c_2(Uri uri) {
        this.a = uri;
    }
}
