// Stand-in for AppCompat's AlertDialog (androidx.appcompat.app.AlertDialog): an AppCompatDialog with its AlertController
// (app.player5.DialogController) and resolveDialogTheme.
package app.player5;

import android.content.Context;
import android.util.TypedValue;

import app.dialog.BaseDialog;

public class MessageDialog extends BaseDialog {
    public final DialogController controller;

    public MessageDialog(Context context, int themeResId) {
        super(context, resolveTheme(context, themeResId));
        controller = new DialogController(getContext(), this, getWindow());
    }

    public static int resolveTheme(Context context, int resId) {
        if (((resId >>> 24) & 255) >= 1) {
            return resId;
        }
        TypedValue value = new TypedValue();
        // Reads the platform attribute here, whereas AppCompat's AlertDialog resolves AppCompat's
        // own alertDialogTheme attribute.
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }
}
