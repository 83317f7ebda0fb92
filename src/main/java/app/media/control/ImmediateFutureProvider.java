package app.media.control;

/**
 * Always returns the shared completed future whose result is null.
 */
public final class ImmediateFutureProvider implements FutureSupplier {
    @Override
    public final futures.ResultFuture run() {
        return futures.CompletedFuture.NULL_RESULT;
    }
}
