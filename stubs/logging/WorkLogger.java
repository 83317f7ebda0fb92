// Stand-in for WorkManager's Clock (androidx.work.Clock), as DelayedWorkTracker keeps it.
package logging;

public interface WorkLogger {
}
