// Stand-in for a media3-session future-completion runnable: only the members the code calls.
package K1;

import java.util.concurrent.Future;

public final class i0_2 implements Runnable {
    public final Future future;
    public final L1.z_2 result;

    public i0_2(Future future, L1.z_2 result, int kind) {
        this.future = future;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            result.f(future.get());
        } catch (Exception e) {
            result.f(null);
        }
    }
}
