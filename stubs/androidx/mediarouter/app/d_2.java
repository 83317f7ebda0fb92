// Stand-in for MediaRouter's controller dialog (androidx.mediarouter.app.MediaRouteDynamicControllerDialog): an AppCompatDialog.
package androidx.mediarouter.app;

import android.content.Context;

import app.dialog.BaseDialog;

public class d_2 extends BaseDialog {
    public d_2(Context context, int theme) {
        super(context, theme);
    }
}
