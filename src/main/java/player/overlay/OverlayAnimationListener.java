/*
 * Schedules the seek overlay to hide 1500 ms after either seek label animation starts and ignores
 * end and repeat events. Each start posts another hide without removing earlier ones.
 */
package player.overlay;

import android.view.animation.Animation;

public final class OverlayAnimationListener implements Animation.AnimationListener {
    public final DoubleTapSeekListener owner;

    public OverlayAnimationListener(DoubleTapSeekListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        owner.mainHandler.postDelayed(owner.hideRunnable, 1500L);
    }
}
