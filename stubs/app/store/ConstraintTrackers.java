// Stand-in for WorkManager's Trackers (androidx.work.impl.constraints.trackers.Trackers).
package app.store;

public class ConstraintTrackers {
}
