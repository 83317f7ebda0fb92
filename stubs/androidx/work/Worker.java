// Stand-in for WorkManager's Worker (androidx.work.Worker): doWork runs on the parameters' background executor.
package androidx.work;

import android.content.Context;

import app.futures.ResultFuture;

public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Result doWork();

    @Override
    public final ResultFuture startWork() {
        ResultFuture future = new ResultFuture();
        t.c.execute(() -> {
            try {
                future.set(doWork());
            } catch (Throwable e) {
                future.setException(e);
            }
        });
        return future;
    }
}
