// Stand-in for androidx.core's ActivityRecreator posted steps (androidx.core.app.ActivityRecreator): 8 unregisters the lifecycle
// callbacks; 7 hands them the activity token, which the stand-in callbacks do not keep.
package app.tasks;

import android.app.Application;

import app.compat.RecreateCallbacks;

public final class IndexedRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public IndexedRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreateCallbacks) second);
        }
    }
}
