// Stand-in for AndroidX RecyclerView's StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem: fields read back from a parcel.
package grid;

public final class TrackInfo {
    public int first;
    public int second;
    public boolean third;
    public int[] fourth;
}
