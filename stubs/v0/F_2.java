// Stand-in for media3's MediaMetadata.Builder (androidx.media3.common.MediaMetadata.Builder): only the members the code calls.
package v0;

import android.net.Uri;
import android.os.Bundle;

public final class F_2 {
    public CharSequence a;
    public CharSequence e;
    public CharSequence g;
    public byte[] k;
    public Uri m;
    public Bundle H;
}
