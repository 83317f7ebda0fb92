// Stand-in for Material's R: the ids the code looks up.
package com.google.android.material;

import android.view.View;

public final class R {
    public static final class id {
        public static final int design_bottom_sheet = View.generateViewId();
    }
}
