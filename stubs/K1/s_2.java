// Stand-in for media3-session's LegacyConversions: only the members the code calls.
package K1;

import android.graphics.Bitmap;
import android.os.Bundle;

public final class s_2 {
    public static c0 i(Object context, Bundle bundle) {
        return bundle == null ? null : new c0();
    }

    public static L1.m_2 a(v0.MediaItem item, Bitmap artwork) {
        return new L1.m_2(item, artwork);
    }
}
