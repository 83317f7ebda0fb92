// Stand-in for a merged class under a shrunk name: emoji2's DefaultEmojiCompatConfig (no font provider on this device) and Material's attribute resolver.
package f2;

import android.content.Context;
import android.util.TypedValue;

public final class a_2 {
    public static T1.v_2 n(Context context) {
        return null;
    }

    public static TypedValue D(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
