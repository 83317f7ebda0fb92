// Stand-in for media3's BitmapUtil: decodes image data with BitmapFactory.
package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

public final class BitmapUtil {
    public static Bitmap decode(int length, byte[] data) throws media.DecodeException, IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length);
        if (bitmap == null) {
            throw new media.DecodeException("Could not decode image data", null);
        }
        return bitmap;
    }
}
