// Stand-in for MediaRouter's chooser dialog (androidx.mediarouter.app.MediaRouteDynamicChooserDialog): an AppCompatDialog.
package androidx.mediarouter.app;

import android.content.Context;

import app.dialog.BaseDialog;

public class RouteDialog extends BaseDialog {
    public RouteDialog(Context context, int theme) {
        super(context, theme);
    }
}
