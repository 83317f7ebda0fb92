// Stand-in for Material's SwipeDismissBehavior (com.google.android.material.behavior.SwipeDismissBehavior): a drag helper, the
// requesting-disallow flag (c), the swipe direction (d), the alpha start and end fractions (e, f), canSwipeDismissView (v).
package com.google.android.material.behavior;

import android.view.View;

import Z.d_2;

public class SwipeDismissBehavior {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;
    public d_2 a;
    public boolean c;
    public int d = SWIPE_DIRECTION_ANY;
    public float e = 0.0f;
    public float f = 0.5f;

    public boolean v(View view) {
        return true;
    }
}
