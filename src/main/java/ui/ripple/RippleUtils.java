/*
 * Ripple color helpers: isStateActive tests a drawable state set, and sanitizeColor turns a null
 * color list into transparent and returns any other list unchanged, only logging a warning on API
 * 22 through 27 when its default color is fully transparent but its enabled-and-pressed color is
 * not.
 */
package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public abstract class RippleUtils {
    public static final String TAG = RippleUtils.class.getSimpleName();
    public static final int[] enabledPressedStates = new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

    public static boolean isStateActive(int[] stateSet) {
        int enabled = 0, focused = 0;
        // Active needs state_enabled plus one of focused, pressed or hovered, in any order:
        // {enabled, pressed} is true, while {pressed} alone or {enabled} alone is false.
        for(int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = 1;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
                focused = 1;
            }
        }
        return enabled != 0 && focused != 0;
    }

    public static ColorStateList sanitizeColor(ColorStateList color) {
        if(color != null) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                int defaultColor = color.getDefaultColor();
                int pressedDefaultColor = color.getColorForState(enabledPressedStates, Color.TRANSPARENT);
                if(Color.alpha(defaultColor) == 0 && Color.alpha(pressedDefaultColor) != 0) {
                    Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
                }
            }
            return color;
        } else {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
    }
}
