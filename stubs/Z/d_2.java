// Stand-in for androidx.customview's ViewDragHelper (androidx.customview.widget.ViewDragHelper): continueSettling (f) and
// settleCapturedViewAt (o); the captured view moves to its target at once, so nothing is left settling.
package Z;

import android.view.View;

public class d_2 {
    public View capturedView;

    public boolean f() {
        return false;
    }

    public boolean o(int left, int top) {
        if (capturedView != null) {
            capturedView.offsetLeftAndRight(left - capturedView.getLeft());
            capturedView.offsetTopAndBottom(top - capturedView.getTop());
        }
        return false;
    }
}
