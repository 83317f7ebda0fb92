/*
 * Turns touches on the player's control view into double-tap seeking, pinch commands and
 * single-tap clicks. onTouch feeds every event to a ScaleGestureDetector and a GestureDetector,
 * and both call back into this class. A double tap in the left or right third of the view posts a
 * seek right away, restarts a 500 ms reset and animates a running seek label. Starting either
 * label animation schedules a hide 1500 ms later. The OverlayActionRunnable instances read or
 * reset seekOffset, seekDelta and tapToClickEnabled after each tap.
 */
package player.overlay;

import handlers.PlayerHost;

import app.player2.ListenerAdapter;

import app.player3.CalvaRixUiFragment;

import fragment.HostActivity;

import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralronia.aegis.player.CalvaRixSupportFragment;
import com.ralronia.aegis.ui.view.CalvaRixControlView;

import java.util.Locale;

public final class DoubleTapSeekListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
    public final CalvaRixControlView controlView;
    public final RelativeLayout overlayLayout;
    public final TextView backwardText;
    public final TextView forwardText;
    public final Handler hideHandler;
    public final Handler mainHandler;
    public final Animation backwardAnimation;
    public final Animation forwardAnimation;
    public final OverlayActionRunnable backwardRunnable;
    public final OverlayActionRunnable forwardRunnable;
    public final OverlayActionRunnable hideRunnable;
    public final PlayerHost host;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    /**
     * Running total in seconds shown in the seek label; it changes by 10 per tap and returns to 0
     * when the reset runnable runs.
     */
    public int seekOffset;
    /**
     * Seconds the seek runnable applies for the latest tap only, either -10 or 10.
     */
    public int seekDelta;
    /**
     * Product of scale factors for the current pinch, set back to 1 in onScaleBegin.
     */
    public float pinchScale;
    /**
     * Cleared during a double-tap burst so the single tap that GestureDetector confirms afterwards
     * does not also click the control view.
     */
    public boolean tapToClickEnabled;

    public DoubleTapSeekListener(HostActivity activity, CalvaRixControlView view, RelativeLayout layout, TextView forward, TextView backward, PlayerHost host) {
        pinchScale = 0;
        tapToClickEnabled = true;
        // Bound to the looper of the thread that builds this listener, while mainHandler always
        // uses the main looper.
        hideHandler = new Handler();
        mainHandler = new Handler(Looper.getMainLooper());
        seekOffset = 0;
        seekDelta = 0;
        // Action codes read by OverlayActionRunnable: 2 hides the overlay, 1 resets the double-tap
        // state and 0 seeks by seekDelta.
        hideRunnable = new OverlayActionRunnable(this, 2);
        controlView = view;
        overlayLayout = layout;
        backwardText = backward;
        forwardText = forward;
        scaleDetector = new ScaleGestureDetector(activity.getBaseContext(), this);
        gestureDetector = new GestureDetector(activity, this);
        backwardRunnable = new OverlayActionRunnable(this, 1);
        forwardRunnable = new OverlayActionRunnable(this, 0);
        this.host = host;
        forwardAnimation = AnimationUtils.loadAnimation(activity, com.ralronia.aegis.R.anim.seek_text_forward);
        backwardAnimation = AnimationUtils.loadAnimation(activity, com.ralronia.aegis.R.anim.seek_text_backward);
        // One listener serves both animations, and its start callback schedules hideRunnable.
        OverlayAnimationListener listener = new OverlayAnimationListener(this);
        backwardAnimation.setAnimationListener(listener);
        forwardAnimation.setAnimationListener(listener);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        // Only handle double taps in the states the control view allows.
        if (controlView.released) return false;

        // No seeking while the error layout is visible or the content is downloaded.
        if (controlView.errorLayout.getVisibility() == View.VISIBLE) return false;

        if (controlView.isDownloaded) return false;

        if (!controlView.doubleTapEnabled) return false;

        // For a 900x500 view the left zone is x < 300 and the right zone is x > 600, both with y
        // strictly between 100 and 400.
        final int width = controlView.getWidth();
        final int height = controlView.getHeight();

        // Backward seek on left third of screen.
        if (event.getX() < width / 3f && event.getY() > height / 5d && event.getY() < height * 4 / 5d) {
            tapToClickEnabled = false;
            controlView.setDoubleTapping(true);
            // reset and postDelayed for OverlayActionRunnable.
            mainHandler.removeCallbacks(backwardRunnable);
            mainHandler.postDelayed(backwardRunnable, 500L);
            // seek.
            seekOffset -= 10;
            seekDelta = -10;
            // Runs seek action 0 at once on hideHandler instead of waiting for the burst to end.
            hideHandler.post(forwardRunnable);
            // start text animation.
            overlayLayout.setVisibility(View.VISIBLE);
            backwardText.setVisibility(View.VISIBLE);
            // seekOffset is already negative here, so the format adds no sign of its own.
            backwardText.setText(String.format(Locale.getDefault(), "%d Seconds", seekOffset));
            backwardText.startAnimation(backwardAnimation);
            return true;
        }

        // Forward seek on right third of screen.
        if (event.getX() > width * 2 / 3f && event.getY() > height / 5d && event.getY() < height * 4 / 5d) {
            tapToClickEnabled = false;
            controlView.setDoubleTapping(true);
            // reset and postDelayed for OverlayActionRunnable.
            mainHandler.removeCallbacks(backwardRunnable);
            mainHandler.postDelayed(backwardRunnable, 500L);
            // seek.
            seekOffset += 10;
            seekDelta = 10;
            hideHandler.post(forwardRunnable);
            // start text animation.
            overlayLayout.setVisibility(View.VISIBLE);
            forwardText.setVisibility(View.VISIBLE);
            forwardText.setText(String.format(Locale.getDefault(), "+%d Seconds", seekOffset));
            forwardText.startAnimation(forwardAnimation);
            return true;
        }

        // Taps in the middle third or in the top and bottom fifths still count as handled, but
        // nothing seeks.
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        // Factors of 1.1 and then 1.2 leave 1.32, which onScaleEnd treats as growing.
        pinchScale *= detector.getScaleFactor();
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        pinchScale = 1;
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        // A pinch that grows the view passes mode 4 to W, and one that shrinks or keeps the size
        // passes 0. Both paths skip the call when playerFragment is not set.
        if (pinchScale > 1) {
            // Skipped while the UI fragment behind host.adapter has pendingStart set; the casts
            // assume those adapter and target types.
            if (!((CalvaRixUiFragment) ((ListenerAdapter) host.adapter).target).pendingStart) {
                CalvaRixSupportFragment fragment = ((CalvaRixUiFragment) ((ListenerAdapter) host.adapter).target).playerFragment;
                if (fragment != null) fragment.W(4);
            }
        } else {
            if (!((CalvaRixUiFragment) ((ListenerAdapter) host.adapter).target).pendingStart) {
                CalvaRixSupportFragment fragment = ((CalvaRixUiFragment) ((ListenerAdapter) host.adapter).target).playerFragment;
                if (fragment != null) fragment.W(0);
            }
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // Clicks only outside a double-tap burst, until the reset runnable sets tapToClickEnabled
        // back to true.
        if (tapToClickEnabled) controlView.performClick();
        return super.onSingleTapConfirmed(motionEvent);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this listener.
        scaleDetector.onTouchEvent(motionEvent);
        gestureDetector.onTouchEvent(motionEvent);
        return true;
    }
}
