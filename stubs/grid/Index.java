// Stand-in for AndroidX RecyclerView's LinearLayoutManager.SavedState: the anchor read back from a parcel.
package grid;

public final class Index {
    public int first;
    public int second;
    public boolean third;
}
