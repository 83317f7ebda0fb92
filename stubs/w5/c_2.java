// Stand-in for Flutter's ViewUtils.ViewPredicate under its shrunk name (w5.c_2): d tells whether a view matches.
package w5;

import android.view.View;

public interface c_2 {
    boolean d(View view);
}
