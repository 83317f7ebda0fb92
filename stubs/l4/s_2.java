// Stand-in for Material's SwipeDismissBehavior.SettleRunnable (com.google.android.material.behavior.SwipeDismissBehavior): keeps
// posting itself while the drag helper settles the view.
package l4;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class s_2 implements Runnable {
    private final SwipeDismissBehavior behavior;
    private final View view;
    public final boolean dismiss;

    public s_2(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        // Unlike Material, never calls onDismiss once settled.
        if (behavior.a != null && behavior.a.f()) {
            view.postOnAnimation(this);
        }
    }
}
