// Stand-in for WorkManager's ListenableWorker (androidx.work.ListenableWorker): s (=application context), t (=parameters), startWork,
// and its Result.
package androidx.work;

import android.content.Context;

import app.futures.ResultFuture;
import app.work.FailureResult;
import app.work.RetryResult;

public abstract class ListenableWorker {
    public final Context s;
    public final WorkerParameters t;

    public ListenableWorker(Context context, WorkerParameters workerParams) {
        this.s = context.getApplicationContext();
        this.t = workerParams;
    }

    public final Context getApplicationContext() {
        return s;
    }

    public abstract ResultFuture startWork();

    public abstract static class Result {
        public static Result success() {
            return new Success();
        }

        public static Result failure() {
            return new FailureResult();
        }

        public static Result retry() {
            return new RetryResult();
        }

        @Override
        public String toString() {
            // Gives only the class name here, while WorkManager's results also print their output
            // data.
            return getClass().getSimpleName();
        }

        static final class Success extends Result {
        }
    }
}
