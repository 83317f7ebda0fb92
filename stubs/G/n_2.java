// Stand-in for androidx.core's ResourcesCompat (androidx.core.content.res.ResourcesCompat): its per-thread TypedValue (a).
package G;

import android.util.TypedValue;

public final class n_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
}
