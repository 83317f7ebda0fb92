// Stand-in for WorkManager's RunnableScheduler (androidx.work.RunnableScheduler), as DelayedWorkTracker keeps it.
package flags;

public interface SparseFlags {
}
