package app.player2;

import E4.PlayerViewCallback;

/**
 * Both kinds currently run the same pending update on the callback's player view.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final PlayerViewCallback owner;

    public DelayedRunnable(PlayerViewCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        PlayerViewCallback callback = this.owner;
        switch (this.kind) {
            case 0:
                CalvaRixView.runPendingUpdate((CalvaRixView) callback.playerView);
                return;
            default:
                CalvaRixView.runPendingUpdate((CalvaRixView) callback.playerView);
                return;
        }
    }
}
