// Stand-in for a library countdown of pending tasks that completes at zero (ErrorHandler kind 20; library not identified): only the members the code calls.
package app.sync;

public class PendingCounter {
    public final Object lock = new Object();
    public boolean finished;
    public long pendingCount;

    public void complete() {
        finished = true;
    }

    public void fail(Throwable error) {
        finished = true;
    }
}
