// Stand-in for WorkManager's Schedulers (androidx.work.impl.Schedulers): schedule hands eligible work to the schedulers; this
// WorkManager stand-in runs enqueued work itself, so none is left for them.
package s2;

import java.util.List;

import D0.c_2;
import androidx.work.impl.WorkDatabase;

public final class k_2 {
    public static void b(c_2 configuration, WorkDatabase database, List schedulers) {
    }
}
