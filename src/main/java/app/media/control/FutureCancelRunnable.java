/*
 * Passes cancellation from one future on to another: when run, it cancels future if operation has
 * been cancelled, and does nothing otherwise.
 */
package app.media.control;

import java.util.concurrent.Future;

public final class FutureCancelRunnable implements Runnable {
    public final int kind;
    public final com.google.common.util.concurrent.SettableFuture operation;
    public final com.google.common.util.concurrent.ListenableFuture future;

    /**
     * kind is stored, but both branches of run behave the same, so its value does not change the
     * outcome.
     */
    public FutureCancelRunnable(com.google.common.util.concurrent.SettableFuture operation, com.google.common.util.concurrent.ListenableFuture future, int kind) {
        this.kind = kind;
        this.operation = operation;
        this.future = future;
    }

    @Override
    public final void run() {
        int mode = this.kind;
        switch (mode) {
            case 0: {
                com.google.common.util.concurrent.SettableFuture operation = this.operation;
                Future future = this.future;
                // cancel(false) asks future to stop without interrupting a thread that is already
                // running its work.
                if (operation.isCancelled()) {
                    future.cancel(false);
                }
                return;
            }
            default: {
                com.google.common.util.concurrent.SettableFuture operation = this.operation;
                Future future = this.future;
                if (operation.isCancelled()) {
                    future.cancel(false);
                }
                return;
            }
        }
    }
}
