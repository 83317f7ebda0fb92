// Stand-in for media3's DataSpec (androidx.media3.datasource.DataSpec): only the members the code calls.
package datasource;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

public final class DataSpec {
    public final Uri a;
    public final int b;
    public final byte[] c;
    public final Map<String, String> d;
    public final long e;

    /**
     * Unlike media3's DataSpec, this keeps neither uriPositionOffset, length, key nor flags.
     */
    public DataSpec(Uri uri, long uriPositionOffset, int httpMethod, byte[] httpBody, Map<String, String> headers,
                    long position, long length, String key, int flags) {
        this.a = uri;
        this.b = httpMethod;
        this.c = httpBody;
        this.d = headers == null ? Collections.emptyMap() : headers;
        this.e = position;
    }

    public DataSpec(Uri uri) {
        this(uri, 0L, 1, null, null, 0L, -1L, null, 0);
    }
}
