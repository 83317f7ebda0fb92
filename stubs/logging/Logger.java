// Stand-in for WorkManager's Logger (androidx.work.Logger): forTag (=tagWithPrefix), get, debug, error, level.
package logging;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();
    public int level = Log.INFO;

    public static String forTag(String tag) {
        // The tag is never shortened here, while WorkManager cuts the tag so the prefixed tag fits
        // in 23 characters.
        return "WM-" + tag;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void error(String tag, String message) {
        if (level <= Log.ERROR) {
            Log.e(tag, message);
        }
    }
}
