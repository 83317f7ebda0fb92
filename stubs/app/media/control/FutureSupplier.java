// Stand-in for a media3-session supplier of a future result: only the members the code calls.
package app.media.control;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureSupplier {
    ListenableFuture run();
}
