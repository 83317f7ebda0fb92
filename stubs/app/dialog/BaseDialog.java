// Stand-in for AppCompat's AppCompatDialog (androidx.appcompat.app.AppCompatDialog): a framework Dialog that is its own delegate.
package app.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    public BaseDialog getDelegate() {
        return this;
    }

    public boolean requestFeature(int featureId) {
        return requestWindowFeature(featureId);
    }
}
