// Stand-in for androidx.core's DrawableCompat (androidx.core.graphics.drawable.DrawableCompat): setTint.
package I;

import android.graphics.drawable.Drawable;

public final class DrawHelper {
    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
