/*
 * Returns a fixed sentinel from E for a NetworkLoadException whose retryable flag is false, and
 * defers every other error, retryable ones included, to the base class.
 */
package app.playback;

import java.io.IOException;

public final class RetryPolicy extends X3.e_2 {
    @Override
    public final long E(G3.e_2 loadErrorInfo) {
        IOException error = (IOException) loadErrorInfo.t;
        boolean isLoadFailure = error instanceof NetworkLoadException;
        // Failures marked as not retryable get no retry delay.
        if (isLoadFailure && !((NetworkLoadException) error).retryable) {
            return -9223372036854775807L;
        } else {
            return super.E(loadErrorInfo);
        }
    }
}
