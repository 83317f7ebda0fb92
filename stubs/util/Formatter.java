// Stand-in for a merged helper; here androidx.core's TextViewCompat.setTextAppearance (androidx.core.widget.TextViewCompat).
package util;

import android.widget.TextView;

public final class Formatter {
    public static void setTextAppearance(TextView textView, int resId) {
        textView.setTextAppearance(resId);
    }
}
