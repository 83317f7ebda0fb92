// Stand-in for media3's ExtractorsFactory as the extractor package names it: only the members the code calls.
package b1;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
    /**
     * Empty here; media3's default calls createExtractors().
     */
    default Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return new Extractor[0];
    }

    default ExtractorsFactory a(y0.h_2 subtitleParserFactory) {
        return this;
    }

    default ExtractorsFactory i(boolean enabled) {
        return this;
    }
}
