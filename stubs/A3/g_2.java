// Stand-in for Play services Tasks' TaskExecutors (com.google.android.gms.tasks.TaskExecutors) under its shrunk name.
package A3;

public final class g_2 {
    public static final l_2 a = new l_2();
}
