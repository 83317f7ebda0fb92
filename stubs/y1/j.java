// Stand-in for media3's SubtitleExtractor (androidx.media3.extractor.text.SubtitleExtractor): keeps the cues it has parsed and
// writes no samples, as the engine stand-in renders no text.
package y1;

import java.util.ArrayList;
import java.util.List;

import b1.Extractor;
import v0.Format;

public final class j implements Extractor {
    public final List c = new ArrayList();
    public long j = -9223372036854775807L;

    /**
     * Both arguments are ignored here, unlike SubtitleExtractor.
     */
    public j(Object subtitleParser, Format format) {
    }

    public void b(i_2 sample) {
    }
}
