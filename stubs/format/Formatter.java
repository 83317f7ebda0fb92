// Stand-in for the library time formatter the player controls use: a position in milliseconds as [h:]mm:ss.
package format;

import java.util.Locale;

public final class Formatter {
    public static String formatTime(int timeMs) {
        int seconds = Math.max(0, timeMs) / 1000;
        int hours = seconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
