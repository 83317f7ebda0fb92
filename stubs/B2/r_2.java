// Stand-in for WorkManager's StartWorkRunnable (androidx.work.impl.utils.StartWorkRunnable): the processor, token, stop flag and
// reason; this WorkManager stand-in runs enqueued work itself, so the processor has nothing to start.
package B2;

import s2.g_2;
import s2.l_2;

public final class r_2 implements Runnable {
    public final g_2 processor;
    public final l_2 token;
    public final boolean stop;
    public final int reason;

    public r_2(g_2 processor, l_2 token, boolean stop, int reason) {
        this.processor = processor;
        this.token = token;
        this.stop = stop;
        this.reason = reason;
    }

    /**
     * Does nothing, unlike WorkManager's, which starts or stops the work.
     */
    @Override
    public void run() {
    }
}
