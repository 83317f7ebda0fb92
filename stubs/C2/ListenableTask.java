// Stand-in for WorkManager's SettableFuture (androidx.work.impl.utils.futures.SettableFuture): a Guava future whose kind shows a cancellation.
package C2;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class ListenableTask<V> extends AbstractFuture<V> {
    public volatile Object kind;

    public boolean complete(ListenableFuture<? extends V> future) {
        return setFuture(future);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        kind = new CancelState();
        return super.cancel(mayInterruptIfRunning);
    }
}
