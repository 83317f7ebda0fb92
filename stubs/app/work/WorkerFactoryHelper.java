// Stand-in for WorkManager's WorkerFactory.createWorkerWithDefaultFallback: builds the named worker class.
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public final class WorkerFactoryHelper {
    /**
     * Unlike WorkerFactory, this helper never tries a factory's own createWorker before falling
     * back to reflection.
     */
    public static ListenableWorker createWorker(Context context, String className, WorkerParameters parameters) {
        try {
            return (ListenableWorker) Class.forName(className).getConstructor(Context.class, WorkerParameters.class).newInstance(context, parameters);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
