// Stand-in for media3's TrackSelectionOverride (androidx.media3.common.TrackSelectionOverride): only the members the code calls.
package v0;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class TrackSelectionOverride {
    public final TrackGroup a;
    public final ImmutableList<Integer> b;

    public TrackSelectionOverride(TrackGroup group, int trackIndex) {
        this(group, ImmutableList.of(trackIndex));
    }

    /**
     * Indices go unchecked; media3 throws on out-of-range ones.
     */
    public TrackSelectionOverride(TrackGroup group, List<Integer> trackIndices) {
        this.a = group;
        this.b = ImmutableList.copyOf(trackIndices);
    }
}
