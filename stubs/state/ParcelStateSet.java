// Stand-in for a library Parcelable that a merged Parcelable.Creator (app.download2.ParcelCreator, kind 3) restores; its contents
// are not read anywhere in the code.
package state;

import android.os.Parcel;

public class ParcelStateSet {
    public ParcelStateSet(Parcel in) {
    }
}
