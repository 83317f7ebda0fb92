// Stand-in for AndroidX's BackStackRecord (androidx.fragment.app.BackStackRecord): a transaction that adds, replaces and removes
// fragments; commit runs it on the main looper.
package fragment;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class BackStackRecord {
    public boolean r;
    public ArrayList p;
    private final FragmentManager manager;
    private final ArrayList<Runnable> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public BackStackRecord add(int containerId, ActivityFragment fragment, String tag) {
        ops.add(() -> {
            manager.add(fragment, containerId, tag);
            fragment.moveTo(manager.state);
        });
        return this;
    }

    public BackStackRecord replace(int containerId, ActivityFragment fragment, String tag) {
        ops.add(() -> {
            for (ActivityFragment old : new ArrayList<>(manager.added)) {
                if (old.containerId == containerId) {
                    manager.remove(old);
                }
            }
        });
        return add(containerId, fragment, tag);
    }

    public BackStackRecord remove(ActivityFragment fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    public void commit(boolean allowStateLoss) {
        // A second commit of the same transaction is not refused here, whereas AndroidX throws
        // IllegalStateException when a transaction is committed twice.
        r = true;
        manager.pending.add(this);
        new Handler(Looper.getMainLooper()).post(() -> manager.z(allowStateLoss));
    }

    void run() {
        for (Runnable op : ops) {
            op.run();
        }
        if (p != null) {
            for (Object runnable : p) {
                ((Runnable) runnable).run();
            }
        }
    }
}
