/*
 * View binding for fragment_player_dialog, whose root view is a LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding of fragment_player_dialog: its root.
 */
public final class FragmentPlayerDialogBinding {
    public final LinearLayout root;

    private FragmentPlayerDialogBinding(LinearLayout root) {
        this.root = root;
    }

    /**
     * Throws on a null view. A root that is not a LinearLayout fails the cast with
     * ClassCastException.
     */
    public static FragmentPlayerDialogBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentPlayerDialogBinding((LinearLayout) view);
    }
}
