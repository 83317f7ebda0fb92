// Stand-in for androidx.core's ViewCompat background-tint statics (androidx.core.view.ViewCompat.Api21Impl): the framework calls.
package P;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;

public final class E_2 {
    public static ColorStateList g(View view) {
        return view.getBackgroundTintList();
    }

    public static PorterDuff.Mode h(View view) {
        return view.getBackgroundTintMode();
    }

    public static void r(View view, PorterDuff.Mode mode) {
        view.setBackgroundTintMode(mode);
    }
}
