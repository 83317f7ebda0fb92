// Stand-in for androidx.core's ResourcesCompat.Api21Impl (androidx.core.content.res.ResourcesCompat): getDrawable.
package G;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class i_2 {
    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
