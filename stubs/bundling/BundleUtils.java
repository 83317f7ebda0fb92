// Stand-in for the parcel helper of AndroidX media's MediaBrowserCompat: only the member the code calls.
package bundling;

import android.os.Parcelable;

public final class BundleUtils {
    public static Parcelable toParcelable(Object source, Parcelable.Creator creator) {
        return null;
    }
}
