// Stand-in for a Parcelable of AndroidX media compat that the code names session.Stamp: only the members the code calls.
package session;

import android.os.Parcel;

public final class Stamp {
    public Stamp(Parcel in) {
    }
}
