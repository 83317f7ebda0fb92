// Stand-in for media3's MediaMetadata (androidx.media3.common.MediaMetadata): only the members the code calls.
package v0;

import android.net.Uri;
import android.os.Bundle;

public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata(new F_2());

    public final CharSequence a;
    public final CharSequence e;
    public final CharSequence g;
    public final byte[] k;
    public final Uri m;
    public final Bundle I;

    public MediaMetadata(F_2 builder) {
        this.a = builder.a;
        this.e = builder.e;
        this.g = builder.g;
        this.k = builder.k;
        this.m = builder.m;
        this.I = builder.H;
    }
}
