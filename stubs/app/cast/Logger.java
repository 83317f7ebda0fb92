// Stand-in for Cast's internal Logger (com.google.android.gms.cast.internal.Logger): a tag and formatted messages.
package app.cast;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public String format(String message, Object... args) {
        return args.length == 0 ? message : String.format(Locale.ROOT, message, args);
    }

    public void debug(String message) {
        Log.d(tag, message);
    }
}
