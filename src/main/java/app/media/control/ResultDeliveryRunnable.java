/*
 * Hands the outcome of a library operation future to a PendingResult callback. Kind 0 delivers a
 * single BrowserItem, and any other kind delivers a list that is converted by
 * ItemConversions.toLegacyItems. If get fails through cancellation, an execution error or
 * interruption, a warning is logged under the MLSLegacyStub tag and null is sent, so the callback
 * still gets an answer.
 */
package app.media.control;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class ResultDeliveryRunnable implements Runnable {
    public final int kind;
    public final com.google.common.util.concurrent.SettableFuture operation;
    public final compat.PendingResult callback;

    public ResultDeliveryRunnable(com.google.common.util.concurrent.SettableFuture operation, compat.PendingResult callback, int kind) {
        this.kind = kind;
        this.operation = operation;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int mode = this.kind;
        switch (mode) {
            case 0: {
                com.google.common.util.concurrent.SettableFuture operation = this.operation;
                compat.PendingResult callback = this.callback;
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    // get blocks until operation completes, and its value is cast to BrowserItem
                    // before it is sent.
                    callback.sendResult((compat.BrowserItem) operation.get());
                }
                catch (CancellationException | ExecutionException | InterruptedException exception) {
                    y0.Assertions.warn("MLSLegacyStub", "Library operation failed", exception);
                    callback.sendResult(null);
                }
                return;
            }
            default: {
                com.google.common.util.concurrent.SettableFuture operation = this.operation;
                compat.PendingResult callback = this.callback;
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    // A null list is passed on as null; it is not converted to an empty list.
                    List list = (List) operation.get();
                    callback.sendResult(list == null ? null : ItemConversions.toLegacyItems(list));
                }
                catch (CancellationException | ExecutionException | InterruptedException exception) {
                    // Failures reach the callback as null, the same as a null list, so the caller
                    // cannot tell the two apart from the value alone.
                    y0.Assertions.warn("MLSLegacyStub", "Library operation failed", exception);
                    callback.sendResult(null);
                }
                return;
            }
        }
    }
}
