// Hand-on to Guava's Charsets (com.google.common.base.Charsets) under another name.
package common;

import java.nio.charset.Charset;

import com.google.common.base.Charsets;

public final class Encodings {
    public static final Charset charset = Charsets.UTF_8;
}
