// Stand-in for WorkManager's WorkManagerImpl (androidx.work.impl.WorkManagerImpl): the database, trackers and task executor the code reads.
package app.workmanager;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import app.store.ConstraintTrackers;

public final class WorkManagerImpl {
    private static WorkManagerImpl instance;
    public final WorkDatabase workDatabase = new WorkDatabase_Impl();
    public final ConstraintTrackers trackers = new ConstraintTrackers();
    public final TaskExecutor workTaskExecutor = new TaskExecutor();

    /**
     * The first call builds an instance here, while WorkManagerImpl throws when WorkManager was
     * never initialized.
     */
    public static synchronized WorkManagerImpl getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerImpl();
        }
        return instance;
    }

    public static final class TaskExecutor {
        public Object taskCoroutineDispatcher;
    }
}
