// Stand-in for androidx.activity's ComponentActivity.ReportFullyDrawnExecutorImpl (androidx.activity.ComponentActivity): the
// runnable waiting for the next frame (t).
package d;

public class l_2 {
    public Runnable t;
}
