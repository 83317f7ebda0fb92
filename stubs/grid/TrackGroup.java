// Stand-in for AndroidX RecyclerView's StaggeredGridLayoutManager.SavedState: fields read back from a parcel.
package grid;

import java.util.List;

public final class TrackGroup {
    public int first;
    public int second;
    public int third;
    public int[] fourth;
    public int fifth;
    public int[] sixth;
    public boolean seventh;
    public boolean eighth;
    public boolean ninth;
    public List tenth;
}
