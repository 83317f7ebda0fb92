// Stand-in for media3's FileDataSource: reads a local file from the spec's position.
package app.media.datasource;

import android.net.Uri;

import datasource.DataSpec;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileSource extends BaseSource {
    public Uri uri;
    private RandomAccessFile file;

    public FileSource() {
        super(false);
    }

    @Override
    public long open(DataSpec spec) throws SourceException {
        try {
            file = new RandomAccessFile(spec.a.getPath(), "r");
            file.seek(spec.e);
            uri = spec.a;
            // Counts to the file's end whatever length the spec asks for, unlike media3's
            // FileDataSource, which honours a set length.
            return file.length() - spec.e;
        } catch (IOException e) {
            throw new SourceException(e);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws TransferException {
        try {
            return length == 0 ? 0 : file.read(buffer, offset, length);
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
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            throw new TransferException(e);
        } finally {
            file = null;
            uri = null;
        }
    }
}
