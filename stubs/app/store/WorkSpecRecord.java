// Stand-in for WorkManager's WorkSpec (androidx.work.impl.model.WorkSpec).
package app.store;

public class WorkSpecRecord {
}
