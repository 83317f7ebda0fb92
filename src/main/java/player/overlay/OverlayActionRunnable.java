/*
 * Runs one of three deferred actions for a DoubleTapSeekListener, chosen by the action code. Code
 * 0 seeks the player by the listener's seekDelta, 1 ends a double-tap burst and restores its
 * state, and any other code hides the seek overlay. Instances are posted to the listener's
 * handlers and read or write its fields when they run.
 */
package player.overlay;

import android.view.View;

import app.player.options.VdoControlOverlay;

import app.player2.ListenerAdapter;
import app.player2.VdoPlaybackController;

import app.player3.CalvaRixUiFragment;

public final class OverlayActionRunnable implements Runnable {
    public final DoubleTapSeekListener owner;
    public final int action;

    public OverlayActionRunnable(DoubleTapSeekListener listener, int actionCode) {
        action = actionCode;
        owner = listener;
    }

    @Override
    public final void run() {
        final DoubleTapSeekListener listener = owner;
        switch (action) {
            case 0: {
                // seek the player by the last delta
                int seekDelta = listener.seekDelta;
                // Seeks only when the target fragment has no pendingStart and has a player.
                CalvaRixUiFragment fragment = (CalvaRixUiFragment) ((ListenerAdapter) listener.host.adapter).target;
                if (!fragment.pendingStart) {
                    fragment.controlView.updateTimeDisplay();
                    if (fragment.player != null) {
                        VdoControlOverlay overlay = fragment.controlView;
                        overlay.seeking = true;
                        VdoPlaybackController overlayPlayer = overlay.player;
                        if (overlayPlayer != null) {
                            overlayPlayer.getState();
                        }
                        // Positions are in milliseconds, so seekDelta is multiplied by 1000: at
                        // 42000 ms a delta of -10 gives 32000 ms, used for both the seekbar and
                        // seekTo.
                        fragment.controlView.setSeekbarProgress((int) (fragment.player.getCurrentPosition() + seekDelta * 1000));
                        VdoPlaybackController player = fragment.player;
                        player.seekTo(seekDelta * 1000L + player.getCurrentPosition());
                    }
                }
                return;
            }
            case 1: {
                // reset the double-tap state
                listener.controlView.setDoubleTapping(false);
                // Clearing seekOffset makes the next burst's label start again from 10, and
                // tapToClickEnabled lets single taps click again.
                listener.seekOffset = 0;
                listener.tapToClickEnabled = true;

                CalvaRixUiFragment fragment = (CalvaRixUiFragment) ((ListenerAdapter) listener.host.adapter).target;
                if (!fragment.pendingStart) {
                    VdoControlOverlay overlay = fragment.controlView;
                    overlay.seeking = false;
                    VdoPlaybackController player = overlay.player;
                    // With no player the state defaults to 1, so progress is shown only when a
                    // player reports state 2.
                    final int state = player != null ? player.getState() : 1;
                    overlay.setProgressVisible(state == 2);
                }
                return;
            }
            default:
                // hide the seek overlay
                try {
                    listener.overlayLayout.setVisibility(View.GONE);
                    listener.backwardText.setVisibility(View.GONE);
                    listener.forwardText.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
        }
    }
}
