// Stand-in for media3's FlagSet (androidx.media3.common.FlagSet): only the members the code calls.
package media;

import android.util.SparseBooleanArray;

public final class SparseFlags {
    public final SparseBooleanArray flags;

    public SparseFlags(SparseBooleanArray flags) {
        this.flags = flags;
    }
}
