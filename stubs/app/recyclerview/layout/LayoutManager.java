// Stand-in for AndroidX's RecyclerView.LayoutManager: the sizes, paddings, children and item-change hooks (Y added, b0 removed,
// c0 updated, a0 moved) the code reads.
package app.recyclerview.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutManager {
    public RecyclerView recyclerView;
    public int width;
    public int height;
    public int left;
    public int right;

    public boolean canScrollHorizontally() {
        return false;
    }

    public boolean canScrollVertically() {
        // Returns true, where RecyclerView.LayoutManager's default is false.
        return true;
    }

    public int getChildCount() {
        return recyclerView == null ? 0 : recyclerView.getChildCount();
    }

    public View getChildAt(int index) {
        return recyclerView == null ? null : recyclerView.getChildAt(index);
    }

    public int getPaddingLeft() {
        return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
    }

    public int getPaddingTop() {
        return recyclerView == null ? 0 : recyclerView.getPaddingTop();
    }

    public int getPaddingRight() {
        return recyclerView == null ? 0 : recyclerView.getPaddingRight();
    }

    public int getPaddingBottom() {
        return recyclerView == null ? 0 : recyclerView.getPaddingBottom();
    }

    public static int getDecoratedMeasuredWidth(View child) {
        // Leaves out the item decoration insets that RecyclerView's version adds.
        return child.getMeasuredWidth();
    }

    public static int getDecoratedMeasuredHeight(View child) {
        return child.getMeasuredHeight();
    }

    public void getDecoratedBoundsWithMargins(View view, Rect outBounds) {
        // Takes the view's own bounds, without the decoration insets and margins that
        // RecyclerView's version adds.
        outBounds.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    public void offsetChildrenHorizontal(int dx) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(dx);
        }
    }

    public void offsetChildrenVertical(int dy) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(dy);
        }
    }

    public void Y(int positionStart, int itemCount) {
    }

    public void b0(int positionStart, int itemCount) {
    }

    public void c0(int positionStart, int itemCount) {
    }

    public void a0(int from, int to) {
    }
}
