// Stand-in for media3's DownloadCursor: only the members the code calls.
package R0;

import android.database.Cursor;

import java.io.Closeable;

public final class a_2 implements Closeable {
    public final Cursor s;

    public a_2(Cursor cursor) {
        this.s = cursor;
    }

    @Override
    public void close() {
        s.close();
    }
}
