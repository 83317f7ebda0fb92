// Stand-in for Material's DropdownMenuEndIconDelegate (com.google.android.material.textfield.DropdownMenuEndIconDelegate): the
// AutoCompleteTextView (h), the popup-dirty flag (m), the fade-in animator (r), setEndIconChecked (t), the fade set-up (q) and the
// end icon click.
package app.input;

import android.animation.ValueAnimator;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.EndIconDelegate;

public abstract class DropdownAction extends EndIconDelegate {
    public AutoCompleteTextView h;
    public boolean m;
    public ValueAnimator r;

    public abstract void t(boolean checked);

    public abstract void q();

    public abstract void onIconClicked();
}
