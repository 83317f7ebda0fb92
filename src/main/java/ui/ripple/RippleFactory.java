/*
 * Builds a circular ripple: a white oval mask inset equally on each side by itemsize pixels,
 * colored from the theme's colorControlHighlight or transparent when that cannot be resolved.
 * createRipple just delegates to buildRipple.
 */
package ui.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import o3.a_2;

public abstract class RippleFactory {

    public static Drawable createRipple(Context context, int itemsize) {
        return buildRipple(context, itemsize);
    }

    private static Drawable buildRipple(Context context, int itemsize) {

        // create the circular mask
        GradientDrawable circularMask = new GradientDrawable();
        circularMask.setColor(Color.WHITE);
        circularMask.setShape(GradientDrawable.OVAL);

        // inset the mask by the same amount on every side
        Drawable drawable = new InsetDrawable(circularMask, itemsize, itemsize, itemsize, itemsize);

        // resolve the ripple color from a theme attribute, transparent if unset
        ColorStateList color = ColorStateList.valueOf(Color.TRANSPARENT);
        ColorStateList colorStateList = null;
        TypedValue accentValue = f2.a_2.D(context, com.ralronia.aegis.R.attr.colorControlHighlight);
        if (accentValue != null) {

            // A nonzero resourceId means the attribute refers to a resource, resolved through
            // a_2.u; zero means the color value sits directly in data.
            if (accentValue.resourceId != 0) {
                colorStateList = a_2.u(context, accentValue.resourceId);
            } else {
                colorStateList = ColorStateList.valueOf(accentValue.data);
            }
        }

        if (colorStateList != null) {
            color = colorStateList;
        }

        // With null content, the ripple is drawn only inside the mask: on 48x48 bounds with
        // itemsize 8, that is a centered 32x32 circle.
        return new RippleDrawable(color, null, drawable);
    }
}
