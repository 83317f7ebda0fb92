// Stand-in for Material's MaterialResources (com.google.android.material.resources.MaterialResources): isFontScaleAtLeast1_3 and
// getColorStateList from a TintTypedArray (app.media.EventLogger in that role, its array in second).
package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import app.media.EventLogger;

public final class ResourceUtils {
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static ColorStateList getColorStateList(Context context, EventLogger values, int index) {
        TypedArray array = (TypedArray) values.second;
        int resId = array.getResourceId(index, 0);
        if (resId != 0) {
            ColorStateList list = o3.a_2.u(context, resId);
            if (list != null) {
                return list;
            }
        }
        return array.getColorStateList(index);
    }
}
