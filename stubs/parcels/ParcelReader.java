// Stand-in for androidx.core's ParcelCompat.readParcelable (androidx.core.os.ParcelCompat).
package parcels;

import android.os.Parcel;

public final class ParcelReader {
    public static Object readParcelable(Parcel parcel, ClassLoader loader) {
        return parcel.readParcelable(loader);
    }
}
