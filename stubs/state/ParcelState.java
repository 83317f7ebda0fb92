// Stand-in for a library Parcelable that a merged Parcelable.Creator (app.download2.ParcelCreator, kind 4) restores; its contents
// are not read anywhere in the code.
package state;

import android.os.Parcel;

public class ParcelState {
    public ParcelState(Parcel in) {
    }
}
