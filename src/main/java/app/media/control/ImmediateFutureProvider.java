/*
 * Supplies a ListenableFuture that is already complete with a null value, built with Guava's
 * Futures.immediateFuture.
 */
package app.media.control;

public final class ImmediateFutureProvider implements FutureSupplier {
    @Override
    public final com.google.common.util.concurrent.ListenableFuture run() {
        return com.google.common.util.concurrent.Futures.immediateFuture(null);
    }
}
