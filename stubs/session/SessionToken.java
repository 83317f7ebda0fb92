// Stand-in for AndroidX media's MediaSessionCompat.Token parcel form: only the members the code calls.
package session;

import android.os.Parcel;

public final class SessionToken {
    public final Object inner;

    public SessionToken(Parcel in) {
        this.inner = in.readParcelable(null);
    }
}
