// Stand-in for media3's DefaultTrackSelector.TextTrackInfo: the engine stand-in selects its tracks itself, so the code only builds it.
package W0;

import v0.TrackGroup;

public final class l_2 {
    public l_2(int rendererIndex, TrackGroup group, int trackIndex, j parameters, int support, String selectedAudioLanguage) {
    }
}
