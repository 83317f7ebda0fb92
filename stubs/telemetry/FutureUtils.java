// Hand-on to Guava's Futures.immediateFuture under the name the code uses.
package telemetry;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureUtils {
    public static ListenableFuture immediate(Object value) {
        return Futures.immediateFuture(value);
    }
}
