// Stand-in for a class that the code names subtitles.Tracker, which records a named event with a value: only the members the code calls.
package subtitles;

import android.util.Log;

public final class Tracker {
    public static void track(String event, int value) {
        Log.d("Tracker", event + ": " + value);
    }
}
