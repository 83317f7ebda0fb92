// Stand-in for media3's DefaultHttpDataSource.Factory: opens http(s) URLs with HttpURLConnection and files from disk.
package B0;

import datasource.DataSpec;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class q_2 {
    public String v;

    /**
     * Both arguments are ignored.
     */
    public q_2(int kind, boolean unused) {
    }

    /** Opens the spec's uri; length is -1 when the source does not say. */
    public Opened open(DataSpec spec) throws IOException {
        Uri uri = spec.a;
        String scheme = uri.getScheme();
        // File and scheme-less URIs are read from disk here, while media3's HTTP data source opens
        // only network URLs.
        if (scheme == null || "file".equals(scheme)) {
            File file = new File(uri.getPath());
            try {
                FileInputStream in = new FileInputStream(file);
                in.skip(spec.e);
                return new Opened(in, file.length() - spec.e);
            } catch (IOException e) {
                throw new w_2(e);
            }
        }
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            if (v != null) {
                connection.setRequestProperty("User-Agent", v);
            }
            for (Map.Entry<String, String> header : spec.d.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (spec.e > 0) {
                connection.setRequestProperty("Range", "bytes=" + spec.e + "-");
            }
            if (spec.c != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(spec.c);
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                connection.disconnect();
                throw new B_2(code, spec);
            }
            return new Opened(connection.getInputStream(), connection.getContentLengthLong());
        } catch (B_2 e) {
            throw e;
        } catch (IOException e) {
            throw new z_2(e.getMessage(), e, spec);
        }
    }

    public static final class Opened {
        public final InputStream in;
        public final long length;

        public Opened(InputStream in, long length) {
            this.in = in;
            this.length = length;
        }
    }
}
