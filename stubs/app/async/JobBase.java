// Stand-in for kotlinx-coroutines' JobSupport (kotlinx.coroutines.JobSupport) as the code reads it: a launched job and its state
// (ActiveState until it completes).
package app.async;

import kotlinx.coroutines.Job;

public final class JobBase implements JobHandle {
    private final Job job;

    public JobBase(Job job) {
        this.job = job;
    }

    public Object currentState() {
        return job.isCompleted() ? job : ActiveState.INSTANCE;
    }
}
