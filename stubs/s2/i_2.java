// Stand-in for WorkManager's Scheduler (androidx.work.impl.Scheduler): cancel.
package s2;

public interface i_2 {
    void a(String workSpecId);
}
