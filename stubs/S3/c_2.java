// Stand-in for Animatable2Compat.AnimationCallback (androidx.vectordrawable.graphics.drawable) under its shrunk name: b on start, a on end.
package S3;

import android.graphics.drawable.Drawable;

public abstract class c_2 {
    public void a(Drawable drawable) {
    }

    public void b(Drawable drawable) {
    }
}
