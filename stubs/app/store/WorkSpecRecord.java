// Stand-in for WorkManager's WorkSpec (androidx.work.impl.model.WorkSpec): its id and generation.
package app.store;

public class WorkSpecRecord {
    public String id;
    public int generation;
}
