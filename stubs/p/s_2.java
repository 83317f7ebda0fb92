// Stand-in for AppCompat's AppCompatDrawableManager (androidx.appcompat.widget.AppCompatDrawableManager): the shared manager, its
// resource manager (a: tint lists by resource id) and tintDrawable (e).
package p;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import X1.e_2;

public final class s_2 {
    private static s_2 instance;
    public final Resources a = new Resources();

    public static synchronized s_2 a() {
        if (instance == null) {
            instance = new s_2();
        }
        return instance;
    }

    /**
     * Uses setTintList, where AppCompat mutates and sets a color filter.
     */
    public static void e(Drawable drawable, e_2 tint, int[] state) {
        if (tint.b || tint.a) {
            drawable.setTintList(tint.b ? (ColorStateList) tint.c : null);
            drawable.setTintMode(tint.a ? (PorterDuff.Mode) tint.d : PorterDuff.Mode.SRC_IN);
        } else {
            drawable.setTintList(null);
        }
        if (drawable.isStateful()) {
            drawable.setState(state);
        }
    }

    public static final class Resources {
        /**
         * Always null; AppCompat returns built-in tint lists.
         */
        public ColorStateList i(Context context, int resId) {
            return null;
        }
    }
}
