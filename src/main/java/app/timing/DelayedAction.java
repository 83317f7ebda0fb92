package app.timing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.playback.AbstractCalvaRix;

/**
 * Posted for an engine of a release build: every 3000 ms it checks again that ADB is off, and
 * once ADB is on it stops the engine with error 1202. A detached action (no owner) does nothing.
 */
public final class DelayedAction implements Runnable {
    public final Context context;
    /**
     * Bound to the main looper, so every check and every reschedule runs on the main thread.
     */
    public final Object handler = new Handler(Looper.getMainLooper());
    public AbstractCalvaRix owner;

    public DelayedAction(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AbstractCalvaRix engine = this.owner;
        // Clearing owner or releasing the engine ends the 3000 ms loop at its next tick.
        if (engine == null || engine.released) {
            return;
        }
        // A missing setting reads as 0, so it counts as ADB off.
        if (Settings.Global.getInt(this.context.getContentResolver(), "adb_enabled", 0) != 0) {
            // No reschedule here: once the engine has been stopped, the loop ends.
            engine.retryPlayback();
            return;
        }
        ((Handler) this.handler).postDelayed(this, 3000);
    }
}
