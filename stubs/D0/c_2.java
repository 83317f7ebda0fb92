// Stand-in for WorkManager's Configuration (androidx.work.Configuration).
package D0;

public final class c_2 {
}
