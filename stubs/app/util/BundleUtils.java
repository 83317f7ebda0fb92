// Stand-in for Material's SheetDelegate (com.google.android.material.sidesheet.SheetDelegate): the edge geometry of a side sheet.
package app.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class BundleUtils {
    public abstract int getStartMargin(ViewGroup.MarginLayoutParams params);

    public abstract int getMaxOffset();

    public abstract int getMinOffset();

    public abstract int getSheetEdgeOffset();

    public abstract int getRestingOffset();

    public abstract int getViewOffset(View view);

    public abstract int getParentEdge(CoordinatorLayout layout);

    public abstract int getDirection();

    public abstract boolean isSwipingTowardEnd(float velocity);

    public abstract boolean isPastHalfway(View view);

    public abstract boolean isFlingDismiss(float velocityX, float velocityY);

    public abstract int getStartMarginOfChild(ViewGroup.MarginLayoutParams params);

    public abstract boolean isPastSettleThreshold(View view, float velocity);

    public abstract float getDragFraction(int position);

    public abstract void setStartMargin(ViewGroup.MarginLayoutParams params, int margin);

    public abstract void updateMargin(ViewGroup.MarginLayoutParams params, int position, int margin);
}
