// Stand-in for a Play services helper that the code names q3.UriResolver: it resolves nothing, so the caller keeps its parsed URL.
package q3;

import android.content.Context;
import android.net.Uri;

public final class UriResolver {
    public static Uri resolve(Context context, String mediaId, String first, String second) {
        return null;
    }
}
