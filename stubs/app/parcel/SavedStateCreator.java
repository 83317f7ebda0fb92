// Stand-in for the Material saved states' creators: kind 1 BottomSheetBehavior.SavedState, kind 6 SideSheetBehavior.SavedState.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.bottomsheet.BottomSheetSavedState;
import app.sidesheet.SideSheetSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    private final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return kind == 1 ? new BottomSheetSavedState(parcel, loader) : new SideSheetSavedState(parcel, loader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 1 ? new BottomSheetSavedState[size] : new SideSheetSavedState[size];
    }
}
