/*
 * Holds the collaborators passed in for tracking delayed work, namely the scheduler, flags and
 * workLogger fields. Each instance also gets its own HashMap of scheduled jobs, which starts
 * empty.
 */
package work.delay;

import flags.SparseFlags;

import java.util.HashMap;

import logging.Logger;
import logging.WorkLogger;

public final class DelayedWorkTracker {
    public final s2.i_2 scheduler;
    public final SparseFlags flags;
    public final WorkLogger workLogger;
    /**
     * A raw HashMap with no key or value types declared, created fresh in each constructor call.
     */
    public final HashMap scheduledJobs;
    public static final String TAG;
    
    static {
        TAG = Logger.forTag("DelayedWorkTracker");
    }
    
    public DelayedWorkTracker(s2.i_2 scheduler, SparseFlags flags, WorkLogger workLogger) {
        super();
        this.scheduler = scheduler;
        this.flags = flags;
        this.workLogger = workLogger;
        this.scheduledJobs = new HashMap();
    }
}
