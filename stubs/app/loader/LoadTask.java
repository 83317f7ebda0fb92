// Stand-in for a loader's load task that reports back to its loader: only the members the code calls.
package app.loader;

public final class LoadTask {
    public final TaskLoader loader;

    public LoadTask(TaskLoader loader) {
        this.loader = loader;
    }
}
