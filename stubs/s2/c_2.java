// Stand-in for WorkManager's ExecutionListener (androidx.work.impl.ExecutionListener): onExecuted.
package s2;

import A2.j;

public interface c_2 {
    void d(j id, boolean needsReschedule);
}
