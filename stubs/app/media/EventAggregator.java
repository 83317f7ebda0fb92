// Stand-in for the library classes R8 merged under app.media.EventAggregator (here WorkManager's TaskExecutor): only the members the code calls.
package app.media;

public class EventAggregator {
    /**
     * Runs inline here, unlike TaskExecutor's background executor.
     */
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
