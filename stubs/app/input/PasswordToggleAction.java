// Stand-in for Material's PasswordToggleEndIconDelegate (com.google.android.material.textfield.PasswordToggleEndIconDelegate): its
// field and the end icon refresh.
package app.input;

import android.widget.EditText;

import com.google.android.material.textfield.EndIconDelegate;

public abstract class PasswordToggleAction extends EndIconDelegate {
    public EditText textView;

    public abstract void refreshIconState();
}
