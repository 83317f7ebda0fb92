/*
 * Controls how a view under a SwipeDismissBehavior is dragged, with per-gesture state kept in
 * activePointerId and startLeft. Q records the pointer and start position. t clamps horizontal
 * movement to one view width from startLeft, u pins the vertical position and S fades the view by
 * distance. On release, T decides whether to dismiss and settles the view toward an edge or back
 * to startLeft.
 */
package app.ui;

import A2.f_2;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import l4.s_2;

public final class SwipeDismissDragCallback extends f_2 {
    public final SwipeDismissBehavior behavior;
    /**
     * -1 means no pointer is captured; Q sets it and T resets it.
     */
    public int activePointerId = -1;
    public int startLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean a0(View child, int pointerId) {
        // A view is accepted when no pointer is active or the same pointer asks again, and only if
        // behavior.v(child) also returns true.
        return (activePointerId == -1 || activePointerId == pointerId) && behavior.v(child);
    }

    @Override
    public final int t(View child, int left) {
        int min;
        int max;
        int layoutDirection = child.getLayoutDirection();
        // Example: startLeft 100, width 300, start-to-end, left-to-right layout gives 100 to 400,
        // so left 450 becomes 400 and left 50 becomes 100. In right-to-left layout the range
        // mirrors to -200 to 100.
        if (behavior.d == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                min = startLeft - child.getWidth();
                max = startLeft;
            } else {
                min = startLeft;
                max = startLeft + child.getWidth();
            }
        } else if (behavior.d == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                min = startLeft;
                max = startLeft + child.getWidth();
            } else {
                min = startLeft - child.getWidth();
                max = startLeft;
            }
        } else {
            // Any other direction allows a full width either way.
            min = startLeft - child.getWidth();
            max = startLeft + child.getWidth();
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int u(View child, int top) {
        return child.getTop();
    }

    @Override
    public final int I(View child) {
        return child.getWidth();
    }

    @Override
    public final void Q(View child, int activePointerId) {
        this.activePointerId = activePointerId;
        // Captured once per drag, so every later clamp, fade and dismiss test measures from where
        // this drag began.
        startLeft = child.getLeft();
        ViewParent parent = child.getParent();
        if (parent != null) {
            // behavior.c is true only while requestDisallowInterceptTouchEvent runs.
            behavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.c = false;
        }
    }

    @Override
    public final void R(int state) {
        behavior.getClass();
    }

    @Override
    public final void S(View child, int left, int dx) {
        // Example: width 200, behavior.e 0.1 and behavior.f 0.6 give 20 and 120; a distance of 70
        // yields 1 - 50/100 = 0.5 alpha.
        float dragDismissThreshold = child.getWidth() * behavior.e;
        float startAlphaSwipeDistance = child.getWidth() * behavior.f;
        float distance = Math.abs(left - startLeft);
        if (distance <= dragDismissThreshold) {
            child.setAlpha(1.0f);
        } else if (distance >= startAlphaSwipeDistance) {
            child.setAlpha(0.0f);
        } else {
            float f = 1.0f - ((distance - dragDismissThreshold) / (startAlphaSwipeDistance - dragDismissThreshold));
            child.setAlpha(Math.min(Math.max(0.0f, f), 1.0f));
        }
    }

    @Override
    public final void T(View child, float xvel, float yvel) {
        // Reset first, so the next capture accepts any pointer.
        activePointerId = -1;
        boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        int targetLeft;
        boolean shouldDismiss = false;
        // Any nonzero horizontal velocity decides by direction alone and ignores distance. For
        // start-to-end, dismissing needs positive velocity in left-to-right layout and negative
        // velocity in right-to-left.
        if (xvel != 0) {
            if (behavior.d == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
                shouldDismiss = true;
            } else {
                if (behavior.d == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
                    shouldDismiss = isRtl ? xvel < 0 : xvel > 0;
                } else if (behavior.d == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
                    shouldDismiss = isRtl ? xvel > 0 : xvel < 0;
                }
            }
        } else {
            int distance = child.getLeft() - startLeft;
            behavior.getClass();
            // Example: width 300 gives 150, so a view released 160 px from startLeft is dismissed.
            int thresholdDistanceToDismiss =
                    Math.round(child.getWidth() * 0.5f);
            shouldDismiss = Math.abs(distance) >= thresholdDistanceToDismiss;  // Dismiss if the threshold is met.
        }
        // Determine the destination to animate to.
        if (shouldDismiss) {
            boolean dismissingLeftToRight =
                    xvel < 0
                            ? false
                            : child.getLeft() >= startLeft;  // Without a leftward fling, the side follows the view's position.
            // A dismissed view moves exactly one width past startLeft on the chosen side.
            targetLeft = dismissingLeftToRight ? startLeft + child.getWidth() : startLeft - child.getWidth();
        } else { // If not dismissing, animate back to the original position.
            targetLeft = startLeft;
        }

        // The settle task, built with the dismiss flag, is posted for the next animation frame
        // only when behavior.a.o returns true for the target.
        if (behavior.a.o(targetLeft, child.getTop())) {
            s_2 settleTask = new s_2(behavior, child, shouldDismiss);
            child.postOnAnimation(settleTask);
        }
    }
}
