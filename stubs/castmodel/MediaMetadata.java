// Stand-in for Cast's MediaMetadata (com.google.android.gms.cast.MediaMetadata): values kept in a bundle.
package castmodel;

import android.os.Bundle;

public final class MediaMetadata {
    public final Bundle t = new Bundle();

    public static void g(String key, int type) {
    }
}
