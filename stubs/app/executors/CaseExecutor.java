// Stand-in for WorkManager's DirectExecutor (androidx.work.impl.utils.DirectExecutor), kept by a merged executor under a kind:
// runs each task at once on the calling thread.
package app.executors;

import java.util.concurrent.Executor;

public final class CaseExecutor implements Executor {
    public final int kind;

    public CaseExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
