// Stand-in for WorkManager's WorkerParameters (androidx.work.WorkerParameters): a (=id), b (=input data), c (=background executor).
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

public final class WorkerParameters {
    public final UUID a;
    public final Data b;
    public final Executor c;

    public WorkerParameters(UUID id, Data inputData, Executor backgroundExecutor) {
        this.a = id;
        this.b = inputData;
        this.c = backgroundExecutor;
    }
}
