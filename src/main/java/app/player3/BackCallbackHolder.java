/*
 * Tracks the enabled state of a back-press handler and reacts to a cancelled predictive back
 * gesture. The kind and owner are set by the constructor used. With kind 2 the owner is a
 * FragmentManager, and a cancel rolls back its pending record. Changing the enabled flag runs the
 * cancellable callback so listeners can observe the new state.
 */
package app.player3;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.player2.TaskRunnable;

public final class BackCallbackHolder {
    /**
     * Runs on every setEnabled call, after the flag is updated; it is null until something assigns
     * it.
     */
    public kotlin.jvm.functions.Function0 cancellable;
    /**
     * A copy-on-write list, so iterating it while callbacks are added or removed does not throw.
     */
    public final CopyOnWriteArrayList<androidx.activity.Cancellable> callbacks;
    public boolean enabled;
    /**
     * Selects the behaviour of onBackCancelled; only the value 2 does anything there.
     */
    public int kind;
    public Object owner;

    /**
     * Starts disabled and binds to a FragmentManager under kind 2, the only kind that
     * onBackCancelled acts on.
     */
    public BackCallbackHolder(fragment.FragmentManager fragmentManager) {
        this(false);
        this.kind = 2;
        this.owner = fragmentManager;
    }

    /**
     * Starts enabled, with the caller's kind and a fragment as owner.
     */
    public BackCallbackHolder(int kind, fragment.ActivityFragment fragment) {
        this(true);
        this.kind = kind;
        this.owner = fragment;
    }

    public BackCallbackHolder(boolean enabled) {
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }

    public final void onBackStarted() {
    }

    /**
     * With any kind other than 2 this returns at once without touching the owner.
     */
    public void onBackCancelled() {
        switch (this.kind) {
            case 2:
                boolean loggable = Log.isLoggable("FragmentManager", Log.DEBUG);
                fragment.FragmentManager fragmentManager = (fragment.FragmentManager) this.owner;
                if (loggable) {
                    Log.d("FragmentManager", "handleOnBackCancelled. PREDICTIVE_BACK = true fragment manager " + fragmentManager);
                }
                // The manager's record in h is finished only if one exists; h is cleared
                // afterwards in either case, so a second cancel does nothing to it.
                fragment.BackStackRecord record = fragmentManager.h;
                if (record != null) {
                    // The flag is cleared and a TaskRunnable is queued on the record before it is
                    // committed, so the task goes out with that commit.
                    record.r = false;
                    TaskRunnable task = new TaskRunnable(fragmentManager, 18);
                    if (record.p == null) {
                        record.p = new ArrayList();
                    }
                    record.p.add(task);
                    fragmentManager.h.commit(false);
                    fragmentManager.z(true);
                    fragmentManager.E();
                }
                // Runs even when no record was present, leaving the manager with no pending record
                // after every cancel.
                fragmentManager.h = null;
                return;
            default:
                return;
        }
    }

    /**
     * The flag is stored before the callback runs, so the callback sees the new value.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        kotlin.jvm.functions.Function0 callback = this.cancellable;
        if (callback != null) {
            callback.invoke();
        }
    }
}
