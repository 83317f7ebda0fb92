// Stand-in for a loader task that is started on its loader's thread: only the members the code calls.
package app.loader;

public final class LoaderRunner {
    public final Runnable task;
    public boolean started;

    public LoaderRunner(Runnable task) {
        this.task = task;
    }

    public void start() {
        started = true;
        task.run();
    }
}
