// Stand-in for Cronet's CronetEngine (org.chromium.net.CronetEngine): Maven Central serves the API only as an AAR, so this hands on to HttpURLConnection.
package org.chromium.net;

import android.content.Context;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class CronetEngine {
    /**
     * Returns the platform's connection for the URL, not a Cronet-backed one.
     */
    public URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }

    public static class Builder {
        public Builder(Context context) {}

        public Builder enableBrotli(boolean value) { return this; }

        public Builder enableHttp2(boolean value) { return this; }

        public Builder enableQuic(boolean value) { return this; }

        public CronetEngine build() { return new CronetEngine(); }
    }
}
