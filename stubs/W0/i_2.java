// Stand-in for media3's DefaultTrackSelector.Parameters.Builder: only the members the code calls.
package W0;

import android.content.Context;
import android.util.DisplayMetrics;

import v0.h0_2;

public final class i_2 extends h0_2 {
    int viewportWidth = Integer.MAX_VALUE;
    int viewportHeight = Integer.MAX_VALUE;
    boolean viewportOrientationMayChange = true;
    public boolean G = true;

    i_2() {
    }

    public i_2(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        viewportWidth = metrics.widthPixels;
        viewportHeight = metrics.heightPixels;
    }

    public i_2(j parameters) {
        super(parameters);
        viewportWidth = parameters.i;
        viewportHeight = parameters.j;
        viewportOrientationMayChange = parameters.k;
        G = parameters.G;
    }
}
