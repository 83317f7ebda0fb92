// Stand-in for media3's ExtractorsFactory: only the members the code calls.
package extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
    default Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        // This returns no extractors, unlike media3, whose default hands on to createExtractors().
        return new Extractor[0];
    }

    default ExtractorsFactory withFlag(boolean flag) {
        return this;
    }
}
