// Stand-in for media3-session's custom-command result callback: only the members the code calls.
package K1;

import com.google.common.util.concurrent.FutureCallback;

public final class q0_2 implements FutureCallback {
    public final String action;

    public q0_2(String action, boolean unused) {
        this.action = action;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
