// Stand-in for WorkManager's ListenableWorker.Result.Failure.
package app.work;

import androidx.work.ListenableWorker;

public final class FailureResult extends ListenableWorker.Result {
}
