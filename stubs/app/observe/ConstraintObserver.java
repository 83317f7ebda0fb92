// Stand-in for WorkManager's WorkConstraintsTrackerKt.listen: the constraints of these work specs never change, so the job it
// returns has nothing left to do.
package app.observe;

import app.store.WorkSpecRecord;
import app.tracking.ConstraintsTracker;
import kotlinx.coroutines.JobKt;

public final class ConstraintObserver {
    @SuppressWarnings("unchecked")
    public static <T> T observe(ConstraintsTracker tracker, WorkSpecRecord workSpec, Object dispatcher, Object listener) {
        return (T) JobKt.Job(null);
    }
}
