// Stand-in for WorkManager's ConstraintTrackingWorker: x (=lock), y (=constraints unmet), z (=future), A (=delegate), w (=parameters);
// its work is the first commit's ErrorHandler kind 2.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.fetch.ErrorHandler;
import app.futures.ResultFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final WorkerParameters w;
    public final Object x = new Object();
    public volatile boolean y;
    public final ResultFuture z = new ResultFuture();
    public ListenableWorker A;

    public ConstraintTrackingWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.w = workerParams;
    }

    @Override
    public ResultFuture startWork() {
        t.c.execute(new ErrorHandler(this, 2));
        return z;
    }
}
