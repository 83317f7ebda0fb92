// Stand-in for androidx.vectordrawable's AnimatedVectorDrawableCompat (androidx.vectordrawable.graphics.drawable): a drawable with
// its animation callbacks (w).
package e2;

import android.graphics.drawable.DrawableWrapper;

import java.util.ArrayList;

public class f_2 extends DrawableWrapper {
    public final ArrayList<S3.c_2> w = new ArrayList<>();

    public f_2() {
        super(null);
    }
}
