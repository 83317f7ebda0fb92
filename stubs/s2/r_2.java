// Stand-in for WorkManager's WorkerWrapper (androidx.work.impl.WorkerWrapper): its work spec (u), its result future (state)
// and its worker (source, whose startWork the code calls load).
package s2;

import app.store.WorkSpecRecord;

public class r_2 {
    public final WorkSpecRecord u;
    public C2.ListenableTask state;
    public Source source;

    public interface Source {
        com.google.common.util.concurrent.ListenableFuture load();
    }

    public r_2(WorkSpecRecord workSpec) {
        this.u = workSpec;
    }
}
