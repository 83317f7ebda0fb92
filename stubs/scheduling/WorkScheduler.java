// Stand-in for datatransport's WorkScheduler (com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler).
package scheduling;

import J2.i_2;

public interface WorkScheduler {
    void a(i_2 transportContext, int attemptNumber, boolean force);
}
