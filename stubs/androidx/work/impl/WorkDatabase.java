// Stand-in for WorkManager's WorkDatabase (androidx.work.impl.WorkDatabase): workSpecDao.
package androidx.work.impl;

import app.store.WorkSpecStore;

public abstract class WorkDatabase {
    private final WorkSpecStore workSpecs = new WorkSpecStore();

    public WorkSpecStore workSpecDao() {
        return workSpecs;
    }
}
