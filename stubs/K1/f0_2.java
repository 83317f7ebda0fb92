// Stand-in for a media3-session future-transform lambda of MediaLibrarySessionImpl: only the members the code calls.
package K1;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class f0_2 implements AsyncFunction {
    public final k0_2 host;

    public f0_2(k0_2 host, int kind) {
        this.host = host;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return Futures.immediateFuture(input);
    }
}
