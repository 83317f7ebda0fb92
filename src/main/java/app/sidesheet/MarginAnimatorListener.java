/*
 * Animates one side margin of a sheet's layout params from startMargin down to zero. The sheet's
 * callback object decides which side's margin each frame writes.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.animation.AnimationUtils;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.util.BundleUtils;

public final class MarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final SideSheetBehavior sheet;
    public final ViewGroup.MarginLayoutParams params;

    public final int startMargin;
    public final View view;

    public MarginAnimatorListener(SideSheetBehavior sideSheet, ViewGroup.MarginLayoutParams marginLayoutParams, int startMargin, View view) {
        this.sheet = sideSheet;
        this.params = marginLayoutParams;
        this.startMargin = startMargin;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BundleUtils callback = this.sheet.a;
        // The animated fraction and the two end values, startMargin and 0, give this frame's
        // margin.
        int animateValue = AnimationUtils.lerpRounded(valueAnimator.getAnimatedFraction(), this.startMargin, 0);
        callback.setStartMargin(this.params, animateValue);
        // Changing the params fields does not by itself start a layout pass, so each frame
        // requests one to make the new margin visible.
        this.view.requestLayout();
    }

}
