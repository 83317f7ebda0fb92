// Stand-in for media3-session's in-process connection-state binder: only the members the code calls.
package K1;

import android.os.Binder;

public final class h_2 extends Binder {
    public final i_2 connection;

    public h_2(i_2 connection) {
        this.connection = connection;
    }
}
