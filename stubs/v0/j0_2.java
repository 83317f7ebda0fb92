// Stand-in for media3's Tracks.Group (androidx.media3.common.Tracks.Group): only the members the code calls.
package v0;

public final class j0_2 {
    public final int a;
    public final TrackGroup b;
    public final boolean c;
    public final int[] d;
    public final boolean[] e;

    public j0_2(TrackGroup group, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
        this.a = group.a;
        this.b = group;
        // Kept as passed; media3 forces false for single-track groups and checks array lengths.
        this.c = adaptiveSupported;
        this.d = trackSupport;
        this.e = trackSelected;
    }

    public boolean a() {
        for (boolean selected : e) {
            if (selected) {
                return true;
            }
        }
        return false;
    }

    public boolean b(int index, boolean allowExceedsCapabilities) {
        return d[index] == 4 || (allowExceedsCapabilities && d[index] == 3);
    }
}
