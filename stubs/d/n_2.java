// Stand-in for androidx.activity's FullyDrawnReporter (androidx.activity.FullyDrawnReporter): its report runnable (a) tells the
// callback once when no reporter is left.
package d;

public class n_2 {
    public final Runnable onReported;
    public int reporters;
    public boolean reported;

    public n_2(Runnable onReported) {
        this.onReported = onReported;
    }

    public static void a(n_2 reporter) {
        synchronized (reporter) {
            if (reporter.reporters == 0 && !reporter.reported) {
                reporter.reported = true;
                reporter.onReported.run();
            }
        }
    }
}
