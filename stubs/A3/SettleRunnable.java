// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker runnable (com.google.android.material.bottomsheet): once the
// sheet has stopped settling (state 2), it moves to the tracker's pending state.
package A3;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.bottomsheet.StateUpdater;

public final class SettleRunnable implements Runnable {
    private final StateUpdater tracker;
    public final int kind;

    public SettleRunnable(StateUpdater tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void run() {
        tracker.pending = false;
        BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.owner;
        if (behavior.L == 2) {
            behavior.I(tracker.pendingState);
        }
    }
}
