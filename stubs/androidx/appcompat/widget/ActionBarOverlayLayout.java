// Stand-in for AppCompat's ActionBarOverlayLayout (androidx.appcompat.widget.ActionBarOverlayLayout): O the running bar animator,
// B its animating flag.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ActionBarOverlayLayout extends android.widget.FrameLayout {
    public android.view.ViewPropertyAnimator O;
    public boolean B;

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }

    public ActionBarOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
