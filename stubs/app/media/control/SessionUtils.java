// Stand-in for media3-session's future helpers: only the members the code calls.
package app.media.control;

import com.google.common.util.concurrent.ListenableFuture;

public final class SessionUtils {
    public static void releaseFuture(ListenableFuture future) {
        future.cancel(false);
    }
}
