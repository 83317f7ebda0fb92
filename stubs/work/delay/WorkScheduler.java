// Stand-in for WorkManager's Scheduler (androidx.work.impl.Scheduler), as DelayedWorkTracker keeps it.
package work.delay;

public interface WorkScheduler {
}
