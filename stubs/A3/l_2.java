// Stand-in for Play services Tasks' main-thread executor (com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD).
package A3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class l_2 implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
