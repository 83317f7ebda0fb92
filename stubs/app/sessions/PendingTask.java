// Stand-in for a pending task that is finished with a result: only the members the code calls.
package app.sessions;

import com.google.common.util.concurrent.SettableFuture;

public final class PendingTask {
    public final SettableFuture<Object> result = SettableFuture.create();

    public void finish(Object value) {
        result.set(value);
    }
}
