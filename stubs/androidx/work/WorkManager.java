// Stand-in for WorkManager (androidx.work.WorkManager): enqueue creates the request's worker with its input data and runs it on a
// background thread; the returned future holds the worker's Result.
package androidx.work;

import android.content.Context;
import android.util.Log;

import app.futures.ResultFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class WorkManager {
    private static WorkManager instance;
    private final Context context;
    private final Executor executor = Executors.newCachedThreadPool();

    private WorkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManager(context);
        }
        return instance;
    }

    /**
     * Runs the worker at once, with no stored state, constraints or retry, unlike WorkManager,
     * which persists the request and schedules it.
     */
    public ResultFuture enqueue(OneTimeWorkRequest request) {
        WorkerParameters parameters = new WorkerParameters(request.id, request.inputData, executor);
        ResultFuture result = new ResultFuture();
        try {
            ListenableWorker worker = request.workerClass.getConstructor(Context.class, WorkerParameters.class).newInstance(context, parameters);
            ResultFuture running = worker.startWork();
            running.addListener(() -> {
                Log.i("WM-WorkerWrapper", "Worker result " + running.value + " for " + request.workerClass.getName());
                result.complete(running);
            }, Runnable::run);
        } catch (ReflectiveOperationException e) {
            Log.e("WM-WorkerFactory", "Could not instantiate " + request.workerClass.getName(), e);
            result.setException(e);
        }
        return result;
    }
}
