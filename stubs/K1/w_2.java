// Stand-in for media3-session's MediaControllerImpl: only the members the code calls.
package K1;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

public interface w_2 {
    boolean r();

    D1_2 Q();

    ListenableFuture R(C1_2 command, Bundle args);
}
