// Stand-in for Material's progress-indicator IndeterminateAnimatorDelegate (com.google.android.material.progressindicator): its
// animator and the segments it moves.
package ui.progress;

import android.animation.Animator;

import java.util.ArrayList;
import java.util.List;

public class IndicatorState {
    public Animator animator;
    public final List<SparseFlags> segments = new ArrayList<>();

    public void restart() {
        if (animator != null) {
            animator.cancel();
            animator.start();
        }
    }
}
