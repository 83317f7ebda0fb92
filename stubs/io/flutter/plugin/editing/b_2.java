// Stand-in for Flutter's InputConnectionAdaptor: d = the edited text, e = the editor info; the cursor moves
// d (horizontal) and e (vertical) are not handled here, so they answer false.
package io.flutter.plugin.editing;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;

public class b_2 extends BaseInputConnection {
    public SpannableStringBuilder d;
    public EditorInfo e;

    public b_2(View view) {
        super(view, true);
    }

    public boolean d(boolean left, boolean extendSelection) {
        return false;
    }

    public boolean e(boolean up, boolean extendSelection) {
        return false;
    }
}
