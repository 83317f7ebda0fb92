// Stand-in for AndroidX's RecyclerView.LayoutParams: margins, decoration insets, c (=insets dirty).
package app.recyclerview.layout;

import android.graphics.Rect;
import android.view.ViewGroup;

public class LayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();
    public boolean c = true;

    public LayoutParams(int width, int height) {
        super(width, height);
    }
}
