// Stand-in for WorkManager's ConstraintsNotMet cancellation (androidx.work.impl.workers.ConstraintTrackingWorker): the exception a
// stopped delegate's future ends with.
package r2;

import java.util.concurrent.CancellationException;

public final class CancelReason extends CancellationException {
}
