// Stand-in for Material's ClearTextEndIconDelegate (com.google.android.material.textfield.ClearTextEndIconDelegate): its field and
// the end icon refresh and animateIcon (t).
package app.input;

import android.widget.EditText;

import com.google.android.material.textfield.EndIconDelegate;

public abstract class ClearTextAction extends EndIconDelegate {
    public EditText editText;

    public abstract void refreshIconState();

    public abstract void t(boolean show);
}
