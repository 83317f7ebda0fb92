// Stand-in for Material's AnimationUtils (com.google.android.material.animation.AnimationUtils) under its shrunk name.
package C3;

import android.view.animation.LinearInterpolator;

public final class a_2 {
    public static final LinearInterpolator a = new LinearInterpolator();
}
