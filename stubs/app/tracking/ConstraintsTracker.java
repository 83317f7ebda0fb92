// Stand-in for WorkManager's WorkConstraintsTracker: a work spec without constraints always meets them.
package app.tracking;

import app.store.ConstraintTrackers;
import app.store.WorkSpecRecord;

public class ConstraintsTracker {
    public ConstraintsTracker(ConstraintTrackers trackers) {
    }

    /**
     * True for every spec, whatever its constraints.
     */
    public boolean constraintsMet(WorkSpecRecord workSpec) {
        return true;
    }
}
