// Stand-in for androidx.core's TypefaceCompat (androidx.core.graphics.TypefaceCompat): its impl (a) and createFromFontInfo (w).
package H;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import M.h_2;

public final class g_2 {
    public static final g_2 a = new g_2();

    /**
     * Uses only fonts[0] and ignores style, unlike TypefaceCompat's style matching.
     */
    public Typeface w(Context context, h_2[] fonts, int style) {
        if (fonts.length == 0) {
            return null;
        }
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(fonts[0].a, "r")) {
            return file == null ? null : new Typeface.Builder(file.getFileDescriptor()).build();
        } catch (IOException e) {
            return null;
        }
    }
}
