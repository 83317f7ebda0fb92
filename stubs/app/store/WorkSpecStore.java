// Stand-in for WorkManager's WorkSpecDao (androidx.work.impl.model.WorkSpecDao): this stand-in keeps no work specs.
package app.store;

public class WorkSpecStore {
    /**
     * Always null; WorkManager's DAO queries the database.
     */
    public WorkSpecRecord getWorkSpec(String id) {
        return null;
    }
}
