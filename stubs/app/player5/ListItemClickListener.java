// Stand-in for AppCompat's AlertController.AlertParams item-click listener (androidx.appcompat.app.AlertController): hands the
// click to the params' listener and dismisses a dialog without a single-choice list.
package app.player5;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    private final TimelineController params;
    private final DialogController controller;

    public ListItemClickListener(TimelineController params, DialogController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((DialogInterface.OnClickListener) params.sessionLiveData).onClick(controller.dialog, position);
        if (!params.live) {
            controller.dialog.dismiss();
        }
    }
}
