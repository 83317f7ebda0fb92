// Stand-in for a library saved state that a merged Parcelable.Creator (app.download2.ParcelCreator, kind 21) restores: the creator
// reads its one int (value) after the base state.
package saved;

import android.os.Parcel;

public class Counter {
    public int value;

    public Counter(Parcel in) {
    }
}
