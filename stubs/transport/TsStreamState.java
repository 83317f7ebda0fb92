// Stand-in for media3's TsExtractor state that its PAT reader updates: only the members the code calls.
package transport;

import android.util.SparseArray;

public final class TsStreamState {
    public final SparseArray<Object> readers = new SparseArray<>();
    public int mode;
    public int remainingTables;
}
