package attach;

import android.view.View;

import app.calvarix.CalvaRixFragment2;
import app.calvarix.CalvaRixPlatformView2;

import fragment.BackStackRecord;

import java.util.ArrayList;

/**
 * Kind 1: once a player UI view's frame is in the window, puts the view's fragment into the frame
 * and, when the fragment has its views, starts its player with the view listening.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final Object target;
    public final int kind;

    public AttachStateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        CalvaRixPlatformView2 platformView = (CalvaRixPlatformView2) target;
        CalvaRixFragment2 fragment = platformView.playerFragment;
        // A fragment already placed (the frame came back to the window) is left as it is.
        if (fragment == null || fragment.k() != null) {
            return;
        }
        // Both are set before the transaction, so the fragment finds its controller and fullscreen
        // listener as soon as it is created.
        fragment.playerController = platformView;
        fragment.fullscreenListener = platformView;
        // The fragment goes into the host's fragment manager, replacing anything already in the
        // frame with frameId.
        BackStackRecord transaction = new BackStackRecord(platformView.activity.getHostFragmentManager());
        transaction.replace(platformView.frameId, fragment, null);
        transaction.p = new ArrayList();
        transaction.p.add((Runnable) fragment::attachPlaybackListener);
        transaction.commit(true);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
