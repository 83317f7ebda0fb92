// Hand-on to Guava's Charsets (com.google.common.base.Charsets) under another name.
package encoding;

import java.nio.charset.Charset;

import com.google.common.base.Charsets;

public final class Encodings {
    public static final Charset UTF_8 = Charsets.UTF_8;
}
