// Stand-in for media3-ui's TrackSelectionView.TrackInfo (androidx.media3.ui.TrackSelectionView): the tag each track's view carries.
package M1;

import v0.j0_2;

public final class TrackTag {
    public final j0_2 group;
    public final int trackIndex;

    public TrackTag(j0_2 group, int trackIndex) {
        this.group = group;
        this.trackIndex = trackIndex;
    }
}
