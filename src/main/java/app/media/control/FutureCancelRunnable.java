package app.media.control;

import java.util.concurrent.Future;

/**
 * Both modes behave the same way: the dependent future is cancelled without interruption only if
 * the operation ended cancelled.
 */
public final class FutureCancelRunnable implements Runnable {
    public final int kind;
    public final futures.SettableResult operation;
    public final futures.ResultFuture future;

    public FutureCancelRunnable(futures.SettableResult operation, futures.ResultFuture future, int kind) {
        this.kind = kind;
        this.operation = operation;
        this.future = future;
    }

    @Override
    public final void run() {
        int mode = this.kind;
        switch (mode) {
            case 0: {
                futures.BaseFuture operation = this.operation;
                Future future = this.future;
                if (operation.value instanceof futures.CancelledMarker) {
                    future.cancel(false);
                }
                return;
            }
            default: {
                futures.BaseFuture operation = this.operation;
                Future future = this.future;
                if (operation.value instanceof futures.CancelledMarker) {
                    future.cancel(false);
                }
                return;
            }
        }
    }
}
