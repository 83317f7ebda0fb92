// Stand-in for a library view SavedState that a merged Parcelable.Creator (app.download2.ParcelCreator, kind 2) restores: the creator
// reads its one Integer (value) after the base state.
package extra;

import android.os.Parcel;

public class ExtraInfo {
    public Integer value;

    public ExtraInfo(Parcel in) {
    }
}
