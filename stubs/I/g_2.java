// Stand-in for androidx.core's TintAwareDrawable (androidx.core.graphics.drawable.TintAwareDrawable).
package I;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface g_2 {
    void setTint(int tint);

    void setTintList(ColorStateList tint);

    void setTintMode(PorterDuff.Mode tintMode);
}
