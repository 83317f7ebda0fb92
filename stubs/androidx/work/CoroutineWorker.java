// Stand-in for WorkManager's CoroutineWorker (androidx.work.CoroutineWorker): the suspending doWork runs to its end on the
// parameters' background executor; future and job as the code reads them.
package androidx.work;

import android.content.Context;

import app.futures.ResultFuture;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public abstract class CoroutineWorker extends ListenableWorker {
    public final ResultFuture future = new ResultFuture();
    /**
     * This job is not tied to the future, so cancelling one leaves the other running, unlike
     * AndroidX.
     */
    public final Job job = JobKt.Job(null);

    public CoroutineWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Object doWork(Continuation<? super Result> continuation);

    @Override
    public final ResultFuture startWork() {
        t.c.execute(() -> {
            try {
                future.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> doWork(continuation)));
            } catch (Throwable e) {
                future.setException(e);
            }
        });
        return future;
    }
}
