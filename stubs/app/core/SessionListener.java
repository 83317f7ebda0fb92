// Stand-in for datatransport's WorkScheduler (com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler): only the members the code calls.
package app.core;

import J2.i_2;

public interface SessionListener {
    void notifyFailed(i_2 transportContext, int attempt, boolean force);
}
