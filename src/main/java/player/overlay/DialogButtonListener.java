package player.overlay;

import android.view.View;

import app.download3.DrmManager;

/**
 * The buttons of OptionSelectorDialog by kind: 0 closes it; 1 enqueues the download of the
 * checked tracks of the received options and closes it, and does nothing until options have
 * arrived and a track is checked.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final OptionSelectorDialog dialog;
    public final int kind;

    public DialogButtonListener(OptionSelectorDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            // Until options and a checked track are both present, kind 1 does nothing, not even
            // closing.
            if (dialog.selectedTrackInfo == null || dialog.selectedTrackIndices.isEmpty()) {
                return;
            }
            int[] trackIndices = new int[dialog.selectedTrackIndices.size()];
            for (int i = 0; i < trackIndices.length; i++) {
                // Unboxed, so the list must hold only Integers.
                trackIndices[i] = (Integer) dialog.selectedTrackIndices.get(i);
            }
            DrmManager.getInstance(dialog.Q()).enqueue(dialog.selectedTrackInfo, trackIndices);
            // Marked as submitted before the dialog closes.
            dialog.submitted = Boolean.TRUE;
        }
        dialog.Z();
    }
}
