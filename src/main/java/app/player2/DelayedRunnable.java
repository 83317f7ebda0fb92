/*
 * Runnable that hides the shutter of the CalvaRixView held in the forwarder's owner field. Kind 0
 * and every other kind do the same, and owner must be a CalvaRixView or the cast fails.
 */
package app.player2;

import app.playback.PlayerEventForwarder;

public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final PlayerEventForwarder owner;

    public DelayedRunnable(PlayerEventForwarder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        PlayerEventForwarder callback = this.owner;
        switch (this.kind) {
            case 0:
                CalvaRixView.hideShutter((CalvaRixView) callback.owner);
                return;
            default:
                CalvaRixView.hideShutter((CalvaRixView) callback.owner);
                return;
        }
    }
}
