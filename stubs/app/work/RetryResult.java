// Stand-in for WorkManager's ListenableWorker.Result.Retry.
package app.work;

import androidx.work.ListenableWorker;

public final class RetryResult extends ListenableWorker.Result {
}
