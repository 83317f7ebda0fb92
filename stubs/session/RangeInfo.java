// Stand-in for AndroidX media's ParcelableVolumeInfo: only the members the code calls.
package session;

public final class RangeInfo {
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
}
