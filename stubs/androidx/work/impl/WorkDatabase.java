// Stand-in for WorkManager's WorkDatabase (androidx.work.impl.WorkDatabase): workSpecDao, and Room's transaction check (b) and
// query (m), which find no rows since this stand-in keeps its work in memory.
package androidx.work.impl;

import app.store.WorkSpecStore;

public abstract class WorkDatabase {
    private final WorkSpecStore workSpecs = new WorkSpecStore();

    public WorkSpecStore workSpecDao() {
        return workSpecs;
    }

    public void b() {
    }

    public android.database.Cursor m(Object query, android.os.CancellationSignal signal) {
        return new android.database.MatrixCursor(new String[] {"tag"});
    }
}
