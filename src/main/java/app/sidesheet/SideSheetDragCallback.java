/*
 * Supplies side-specific geometry for a side sheet. Every method switches on side: 0 selects the
 * left edge and left margins, and any other value selects the right edge and right margins.
 * Offsets and limits are computed from integer fields of the shared behavior, so results track
 * that behavior's current values. The margin setters change the params object passed in.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.util.BundleUtils;

public final class SideSheetDragCallback extends BundleUtils {
    public final int side;
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior behavior, int side) {
        super();
        this.side = side;
        this.behavior = behavior;
    }

    @Override
    public final int getStartMargin(ViewGroup.MarginLayoutParams params) {
        switch (side) {
            case 0:
                return params.leftMargin;
            default:
                return params.rightMargin;
        }
    }

    @Override
    public final int getMaxOffset() {
        switch (side) {
            case 0:
                // Clamped so the maximum offset is never negative.
                return Math.max(0, behavior.n + behavior.o);
            default:
                return Math.max(0, behavior.m - behavior.l - behavior.o);
        }
    }

    @Override
    public final int getMinOffset() {
        switch (side) {
            case 0:
                return -behavior.l - behavior.o;
            default:
                return behavior.m;
        }
    }

    @Override
    public final int getSheetEdgeOffset() {
        switch (side) {
            case 0:
                return behavior.o;
            default:
                return behavior.m;
        }
    }

    @Override
    public final int getRestingOffset() {
        switch (side) {
            case 0:
                return -behavior.l;
            default:
                // The right side's resting position is the same value as its maximum offset, so it
                // follows the same clamp at zero.
                return getMaxOffset();
        }
    }

    @Override
    public final int getViewOffset(View view) {
        switch (side) {
            case 0:
                return view.getRight() + behavior.o;
            default:
                return view.getLeft() - behavior.o;
        }
    }

    @Override
    public final int getParentEdge(CoordinatorLayout layout) {
        switch (side) {
            case 0:
                return layout.getLeft();
            default:
                return layout.getRight();
        }
    }

    @Override
    public final int getDirection() {
        switch (side) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final boolean isSwipingTowardEnd(float velocity) {
        switch (side) {
            case 0:
                return velocity > 0.0F;
            default:
                return velocity < 0.0F;
        }
    }

    @Override
    public final boolean isPastHalfway(View view) {
        switch (side) {
            case 0:
                // The left side compares the view's right edge, and the right side its left edge,
                // each against a midpoint derived from the offset limits.
                return view.getRight() < (getMaxOffset() - getMinOffset()) / 2;
            default:
                return view.getLeft() > (getMaxOffset() + behavior.m) / 2;
        }
    }

    @Override
    public final boolean isFlingDismiss(float velocityX, float velocityY) {
        // Mostly horizontal fling above the velocity threshold
        switch (side) {
            // Both branches apply the identical test, so the result does not depend on side; for
            // example velocityX -600 with velocityY 200 counts, while 600 with velocityY 700 does
            // not.
            case 0:
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500;
            default:
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500;
        }
    }

    @Override
    public final int getStartMarginOfChild(ViewGroup.MarginLayoutParams params) {
        switch (side) {
            case 0:
                return params.leftMargin;
            default:
                return params.rightMargin;
        }
    }

    @Override
    public final boolean isPastSettleThreshold(View view, float velocity) {
        switch (side) {
            case 0:
                // Projects the edge by velocity times the behavior factor and reports true once
                // the magnitude exceeds 0.5.
                return Math.abs((velocity * behavior.k) + view.getLeft()) > 0.5f;
            default:
                return Math.abs((velocity * behavior.k) + view.getRight()) > 0.5f;
        }
    }

    @Override
    public final float getDragFraction(int position) {
        switch (side) {
            case 0:
                float min = getMinOffset();
                // Because min is a float, this is float division. With min -300 and max 0,
                // position -150 gives 150 / 300 = 0.5, and equal limits give infinity or NaN
                // rather than an exception.
                return (position - min) / (getMaxOffset() - min);
            default:
                float max = (float) behavior.m;
                // Measured from the right end: with behavior.m 1000 and a maximum offset of 700,
                // position 850 gives 150 / 300 = 0.5.
                return (max - position) / (max - getMaxOffset());
        }
    }

    @Override
    public final void setStartMargin(ViewGroup.MarginLayoutParams params, int margin) {
        switch (side) {
            case 0:
                params.leftMargin = margin;
                return;
            default:
                params.rightMargin = margin;
                return;
        }
    }

    @Override
    public final void updateMargin(ViewGroup.MarginLayoutParams params, int position, int margin) {
        switch (side) {
            case 0:
                // The left side writes the given margin unchanged, and only while position is at
                // most behavior.m; otherwise the params are left as they were.
                if (position <= behavior.m) {
                    params.leftMargin = margin;
                    return;
                }
                return;
            default:
                int marginRight = behavior.m;
                if (position <= marginRight) {
                    // The right side ignores the margin argument and derives the margin from
                    // position: with behavior.m 1000 and position 800 it becomes 200.
                    params.rightMargin = marginRight - position;
                    return;
                }
                return;
        }
    }
}
