// Stand-in for media3's DefaultHttpDataSource: reads the spec's uri over the HTTP data source.
package app.media.datasource;

import android.net.Uri;

import datasource.DataSpec;

import java.io.IOException;
import java.io.InputStream;

public final class HttpSource extends BaseSource {
    private Uri uri;
    private InputStream in;

    public HttpSource() {
        super(true);
    }

    @Override
    public long open(DataSpec spec) throws SourceException {
        try {
            B0.q_2.Opened opened = new B0.q_2(0, false).open(spec);
            uri = spec.a;
            in = opened.in;
            return opened.length;
        } catch (IOException e) {
            throw new SourceException(e);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws TransferException {
        try {
            return in.read(buffer, offset, length);
        } catch (IOException e) {
            throw new TransferException(e);
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws TransferException {
        try {
            if (in != null) {
                in.close();
            }
        } catch (IOException e) {
            throw new TransferException(e);
        } finally {
            in = null;
            uri = null;
        }
    }
}
