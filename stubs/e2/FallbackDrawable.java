// Stand-in for androidx.vectordrawable's VectorDrawableCompat (androidx.vectordrawable.graphics.drawable.VectorDrawableCompat) as
// a static stand-in drawable: a wrapper around the drawable it shows.
package e2;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class FallbackDrawable extends DrawableWrapper {
    public FallbackDrawable(Drawable drawable) {
        super(drawable);
    }
}
