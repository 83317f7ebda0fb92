// Stand-in for androidx.core's ViewCompat (androidx.core.view.ViewCompat): the static view-tag map (a) and the statics the code
// calls, on the framework View.
package P;

import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.WeakHashMap;

/**
 * performReceive never calls a receive-content listener set on the view, unlike androidx.core. For
 * an editable TextView, it writes each clip item over the selection and returns null.
 */
public final class P_2 {
    public static final WeakHashMap a = new WeakHashMap();

    public static void o(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray values, int defStyleAttr) {
        if (Build.VERSION.SDK_INT >= 29) {
            view.saveAttributeDataForStyleable(context, styleable, attrs, values, defStyleAttr, 0);
        }
    }

    public static void r(View view, ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }

    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }

    public static ContentInfo performReceive(View view, ContentInfo payload) {
        if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Editable)) {
            return payload;
        }
        Editable text = (Editable) ((TextView) view).getText();
        ClipData clip = payload.clip;
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence item = clip.getItemAt(i).coerceToText(view.getContext());
            int start = Math.max(0, ((TextView) view).getSelectionStart());
            int end = Math.max(0, ((TextView) view).getSelectionEnd());
            text.replace(Math.min(start, end), Math.max(start, end), item);
        }
        return null;
    }
}
