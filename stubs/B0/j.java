// Stand-in for media3's DataSourceBitmapLoader load task: decodes bytes or reads a uri with the HTTP data source.
package B0;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import datasource.DataSpec;

import java.io.InputStream;
import java.util.concurrent.Callable;

public final class j implements Callable<Bitmap> {
    public final k_2 loader;
    public final Object source;

    public j(k_2 loader, Object source, int kind) {
        this.loader = loader;
        this.source = source;
    }

    @Override
    public Bitmap call() throws Exception {
        if (source instanceof byte[]) {
            byte[] data = (byte[]) source;
            // Undecodable bytes give null here; media3 fails the load instead.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        try (InputStream in = new q_2(0, false).open(new DataSpec((Uri) source)).in) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
