// Stand-in for AndroidX's AbsSavedState (androidx.customview.view.AbsSavedState): keeps the superclass state.
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ExtendableSavedState implements Parcelable {
    public final Parcelable superState;

    /**
     * A null superState is kept here, while AbsSavedState throws on it.
     */
    protected ExtendableSavedState(Parcelable superState) {
        this.superState = superState;
    }

    protected ExtendableSavedState(Parcel parcel, ClassLoader loader) {
        superState = parcel.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(superState, flags);
    }
}
