// Stand-in for media3's BaseDataSource: only the members the code calls.
package app.media.datasource;

import android.net.Uri;

import datasource.DataSpec;

import java.io.IOException;

/**
 * Unlike media3's BaseDataSource, it holds no transfer listeners.
 */
public abstract class BaseSource {
    public final boolean isNetwork;

    protected BaseSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    public abstract long open(DataSpec spec) throws IOException;

    public abstract int read(byte[] buffer, int offset, int length) throws IOException;

    public abstract Uri getUri();

    public abstract void close() throws IOException;
}
