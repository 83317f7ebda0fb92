// Hand-on to Guava's Charsets (com.google.common.base.Charsets) under its shrunk name.
package g4;

import java.nio.charset.Charset;

import com.google.common.base.Charsets;

public final class d_2 {
    public static final Charset c = Charsets.UTF_8;
}
