// Stand-in for Play services Tasks' Task (com.google.android.gms.tasks.Task) under its shrunk name: listeners run when the task completes.
package A3;

import java.util.ArrayList;
import java.util.List;

public final class m_2 {
    public final Queue b = new Queue(this);
    public boolean complete;
    public Object result;
    public Exception exception;

    public m_2 b(d_2 listener) {
        b.h(new i_2(g_2.a, listener));
        return this;
    }

    public m_2 a(c_2 listener) {
        b.h(new i_2(g_2.a, listener));
        return this;
    }

    public void h(Object value) {
        synchronized (b) {
            // Play services throws DuplicateTaskCompletionException, a subclass; this stub throws
            // plain IllegalStateException.
            if (complete) throw new IllegalStateException("Task is already complete");
            result = value;
            complete = true;
        }
        j();
    }

    public void i(Exception e) {
        synchronized (b) {
            if (complete) throw new IllegalStateException("Task is already complete");
            exception = e;
            complete = true;
        }
        j();
    }

    // Runs the listeners that wait, once the task is complete.
    public void j() {
        List<i_2> ready;
        synchronized (b) {
            if (!complete) return;
            ready = new ArrayList<>(b.waiting);
            b.waiting.clear();
        }
        for (i_2 entry : ready) entry.complete(this);
    }

    public static final class Queue {
        private final m_2 task;
        final List<i_2> waiting = new ArrayList<>();

        Queue(m_2 task) {
            this.task = task;
        }

        public void h(i_2 entry) {
            synchronized (this) {
                waiting.add(entry);
            }
            task.j();
        }
    }
}
