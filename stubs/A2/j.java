// Stand-in for WorkManager's WorkGenerationalId (androidx.work.impl.model.WorkGenerationalId): the work spec id (a) and generation.
package A2;

public final class j {
    public final String a;
    public final int b;

    public j(String workSpecId, int generation) {
        this.a = workSpecId;
        this.b = generation;
    }
}
