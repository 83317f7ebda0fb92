// Stand-in for media3's UnknownSubtitlesExtractor (androidx.media3.extractor.text.UnknownSubtitlesExtractor): only the members the code calls.
package T0;

import b1.Extractor;
import v0.Format;

public final class n_2 implements Extractor {
    public n_2(Format format) {
    }
}
