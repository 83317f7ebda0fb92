// Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory: only the members the code calls.
package W0;

import com.google.common.collect.ImmutableList;

import v0.TrackGroup;

public interface m_2 {
    ImmutableList g(int rendererIndex, TrackGroup group, int[] formatSupport);
}
