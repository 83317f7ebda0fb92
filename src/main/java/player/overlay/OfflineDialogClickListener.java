/*
 * One pass over the rows serves every kind. Kind 2 checks each row and keeps the dialog open. The
 * other kinds gather the tags of checked rows, which only kind 1 uses.
 */
package player.overlay;

import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;

/**
 * The buttons of ClearOfflineDialogFragment by kind: 1 deletes the checked media and closes, 2
 * checks every row, 3 closes.
 */
public final class OfflineDialogClickListener implements View.OnClickListener {
    public final ClearOfflineDialogFragment fragment;
    public final int kind;

    public OfflineDialogClickListener(ClearOfflineDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> checked = new ArrayList<>();
        for (int i = 0; i < fragment.binding.list.getChildCount(); i++) {
            // Every child of the list is cast to CheckBox, which holds because showItems adds only
            // check boxes.
            CheckBox row = (CheckBox) fragment.binding.list.getChildAt(i);
            if (kind == 2) {
                row.setChecked(true);
            } else if (row.isChecked()) {
                checked.add((String) row.getTag());
            }
        }
        // An empty selection skips remove but still closes, e.g. kind 1 with no row checked.
        if (kind == 1 && !checked.isEmpty()) {
            fragment.mainHandler.remove(checked.toArray(new String[0]));
        }
        if (kind != 2) {
            fragment.Z();
        }
    }
}
