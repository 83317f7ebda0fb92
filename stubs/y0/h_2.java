// Stand-in for media3's SubtitleParser.Factory (androidx.media3.extractor.text.SubtitleParser.Factory): only the members the code calls.
package y0;

import v0.Format;

public interface h_2 {
    boolean b(Format format);

    Object c(Format format);
}
