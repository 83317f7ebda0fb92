/*
 * Runs when a search dialog is shown and sets the layout direction on both the dialog window's
 * decor view and the search view. The type chosen at construction decides how owner is read: 0
 * treats it as a VdoControlOverlay whose captionSearchDialog supplies the window, and any other
 * value treats owner itself as an AlertDialog.
 */
package app.player.options;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.Window;

import androidx.appcompat.widget.SearchView;

import com.ralronia.aegis.cast.internal.CustomExpandedControlsActivity;

import checks.ArgChecker;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int type;
    public final KeyEvent.Callback owner;
    public final SearchView searchView;

    public DialogShowListener(KeyEvent.Callback owner, SearchView searchView, int type) {
        this.type = type;
        this.owner = owner;
        this.searchView = searchView;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (type) {
            case 0:
                VdoControlOverlay owner_ = (VdoControlOverlay) owner;
                SearchView searchView_ = searchView;
                ArgChecker.requireParameter(owner_, "this$0");
                ArgChecker.requireParameter(searchView_, "$searchView");
                Dialog dialog2 = owner_.captionSearchDialog;
                Window window = dialog2 != null ? dialog2.getWindow() : null;
                ArgChecker.requireNonNull(window);
                // The window and the search view both take the overlay's own layout direction, so
                // the dialog mirrors the overlay, for example right-to-left when the overlay is
                // right-to-left.
                window.getDecorView().setLayoutDirection(owner_.getLayoutDirection());
                searchView_.setLayoutDirection(owner_.getLayoutDirection());
                return;
            default:
                SearchView searchView2 = searchView;
                int i = CustomExpandedControlsActivity.N0;
                ArgChecker.requireParameter(searchView2, "$searchView");
                Window window2 = ((AlertDialog) owner).getWindow();
                ArgChecker.requireNonNull(window2);
                // Here the decor view and the search view both get the same constant value, not
                // one read from a view.
                window2.getDecorView().setLayoutDirection(android.R.attr.layoutDirection);
                searchView2.setLayoutDirection(android.R.attr.layoutDirection);
        }
    }
}
