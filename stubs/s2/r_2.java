// Stand-in for WorkManager's WorkerWrapper (androidx.work.impl.WorkerWrapper): its work spec (u).
package s2;

import app.store.WorkSpecRecord;

public class r_2 {
    public final WorkSpecRecord u;

    public r_2(WorkSpecRecord workSpec) {
        this.u = workSpec;
    }
}
