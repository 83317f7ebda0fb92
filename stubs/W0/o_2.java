// Stand-in for media3's DefaultTrackSelector.VideoTrackInfo: the engine stand-in selects its tracks itself, so the code only builds it.
package W0;

import v0.TrackGroup;

public final class o_2 {
    public o_2(int rendererIndex, TrackGroup group, int trackIndex, j parameters, int formatSupport, int adaptationSupport, boolean isSuitableForViewport) {
    }
}
