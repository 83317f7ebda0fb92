// Stand-in for media3's MediaDrmCallbackException: only the members the code calls.
package drm;

import datasource.DataSpec;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class DrmCallbackException extends IOException {
    public final DataSpec dataSpec;
    public final Uri uri;
    public final Map<String, List<String>> responseHeaders;
    public final long bytesLoaded;

    public DrmCallbackException(DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders, long bytesLoaded,
                                Throwable cause) {
        super(cause);
        this.dataSpec = dataSpec;
        this.uri = uri;
        this.responseHeaders = responseHeaders;
        this.bytesLoaded = bytesLoaded;
    }
}
