// Stand-in for AndroidX's CompoundButtonCompat: hands on to android.widget.CompoundButton.
package buttoncompat;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class CommandButton {
    /**
     * This calls the API 23 method directly, without CompoundButtonCompat's fallback for older
     * APIs.
     */
    public static Drawable getButtonDrawable(CompoundButton button) {
        return button.getButtonDrawable();
    }

    public static void setButtonTintList(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }
}
