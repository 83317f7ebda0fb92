// Stand-in for Play Integrity's integrity service connection under its shrunk name: its logger and its service executor.
package d4;

import android.util.Log;

public final class i_2 {
    public final Logger a = new Logger();
    public final f4.c_2 e = new f4.c_2();

    public static final class Logger {
        public void b(String format, Object... args) {
            Log.i("PlayCore", String.format(format, args));
        }
    }
}
