/*
 * Finishes or resets one target's state when its animation is cancelled, ends or starts, and kind
 * selects both the target type and the action. Kinds 0 to 6 each have their own end branch, and
 * every other kind shares the default end branch. Only kind 7 acts on cancel and only kind 6 acts
 * on start; any other kind defers those events to the adapter.
 */
package app.ui;

import R3.g_2;

import S3.c_2;

import app.input.DropdownAction;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import d2.o_2;

import e2.f_2;

import java.util.ArrayList;

public final class BehaviorAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Must match target's runtime type for the branch it selects, or the cast in that branch
     * throws ClassCastException.
     */
    public final int kind;

    public final Object target;

    public BehaviorAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 7:
                ActionBarOverlayLayout overlayLayout = (ActionBarOverlayLayout) target;
                overlayLayout.O = null;
                overlayLayout.B = false;
                break;
            default:
                super.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                HideBottomViewOnScrollBehavior hideBehavior = (HideBottomViewOnScrollBehavior) target;
                hideBehavior.h = null;

                break;
            case 1:
                BottomSheetBehavior<?> bottomSheetBehavior = (BottomSheetBehavior<?>) target;
                // Passes STATE_HIDDEN to I, then asks the view held in U to lay out again when
                // that reference is set and not empty.
                bottomSheetBehavior.I(BottomSheetBehavior.STATE_HIDDEN);
                if (bottomSheetBehavior.U != null && bottomSheetBehavior.U.get() != null) {
                    ((View) bottomSheetBehavior.U.get()).requestLayout();
                }
                break;
            case 2:
                g_2 translateHelper = (g_2) target;
                translateHelper.b.setTranslationY(0.0f);


                translateHelper.b(0.0f);
                break;
            case 3:
                SideSheetBehavior<?> sideSheetBehavior = (SideSheetBehavior<?>) target;
                // Follows the bottom sheet branch: 5 goes to setStateInternal, then the view in p
                // requests layout if present.
                sideSheetBehavior.setStateInternal(5);
                if (sideSheetBehavior.p != null && sideSheetBehavior.p.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                }
                break;
            case 4:

                DropdownAction restartHelper = (DropdownAction) target;
                restartHelper.q();
                // q() runs first, then r is started again, so r restarts after every end.
                restartHelper.r.start();
                break;

            case 5:

                o_2 endTarget = (o_2) target;
                endTarget.m();
                // Detaching itself makes this handler run once for this animation, even if the
                // animation is started again.
                animation.removeListener(this);
                break;
            case 6:
                f_2 callbackSource = (f_2) this.target;
                // Iterates over a copy of w, so a callback that adds or removes entries does not
                // break the loop. End calls a on each entry; start calls b.
                for (c_2 callback : new ArrayList<>(callbackSource.w)) {
                    callback.a(callbackSource);
                }
                break;
            default:
                // Kind 7 and any unlisted kind end here, so for kind 7 both cancel and end leave O
                // null and B false.
                ActionBarOverlayLayout overlayLayout = (ActionBarOverlayLayout) target;
                overlayLayout.O = null;
                overlayLayout.B = false;
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 6:

                f_2 callbackSource = (f_2) this.target;

                for (c_2 callback : new ArrayList<>(callbackSource.w)) {
                    callback.b(callbackSource);
                }

                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }


}
