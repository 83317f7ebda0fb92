// Stand-in for Play services Tasks' failure-listener entry (com.google.android.gms.tasks): runs the listener on its executor when the task fails.
package A3;

import java.util.concurrent.Executor;

public class i_2 {
    public final Executor executor;
    public final Object listener;

    public i_2(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void complete(m_2 task) {
        if (task.exception != null && listener instanceof c_2) {
            executor.execute(() -> ((c_2) listener).s(task.exception));
        } else if (task.exception == null && listener instanceof d_2) {
            executor.execute(() -> ((d_2) listener).a(task.result));
        } else if (listener instanceof b_2) {
            executor.execute(() -> ((b_2) listener).u(task));
        }
    }
}
