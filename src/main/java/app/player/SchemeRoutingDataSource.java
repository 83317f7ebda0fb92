/*
 * Routes each call to one of two inner sources based on the scheme recorded by open. close, getUri
 * and read all follow that stored scheme, so the source for a spec must be opened first.
 * fileSource and httpSource are not set by the constructor and must be assigned before use.
 */
package app.player;

import app.media.datasource.BaseSource;
import app.media.datasource.FileSource;
import app.media.datasource.HttpSource;
import app.media.datasource.SourceException;
import datasource.DataSpec;
import app.media.datasource.TransferException;

import android.net.Uri;

/**
 * Sends http and https requests to the network source and every other scheme to the file source.
 */
public final class SchemeRoutingDataSource extends BaseSource {
    /**
     * Null before the first open; since "http".equals(null) is false, every call then goes to the
     * file source.
     */
    public String scheme;
    public FileSource fileSource;
    public HttpSource httpSource;

    public SchemeRoutingDataSource(boolean bl) {
        super(bl);
    }

    @Override
    public final void close() throws TransferException, SourceException {
        if ("http".equals(this.scheme) || "https".equals(this.scheme)) {
            this.httpSource.close();
        } else {
            this.fileSource.close();
        }
    }

    @Override
    public final long open(DataSpec spec) throws SourceException {
        String newScheme = spec.a.getScheme();
        // Stored so that later read, getUri and close calls reach the same inner source; matching
        // is exact and case-sensitive.
        this.scheme = newScheme;
        if ("http".equals(newScheme) || "https".equals(this.scheme)) {
            return this.httpSource.open(spec);
        }
        return this.fileSource.open(spec);
    }

    @Override
    public final Uri getUri() {
        if ("http".equals(this.scheme) || "https".equals(this.scheme)) {
            return this.httpSource.getUri();
        }
        // The file source exposes its URI as a field instead of through getUri.
        return this.fileSource.uri;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws TransferException, SourceException {
        if ("http".equals(this.scheme) || "https".equals(this.scheme)) {
            return this.httpSource.read(buffer, offset, length);
        }
        return this.fileSource.read(buffer, offset, length);
    }
}
