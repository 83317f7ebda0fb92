// Stand-in for Flutter's TextInputPlugin: b = the input method manager, j = the last input connection.
package io.flutter.plugin.editing;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

public class i_2 {
    public InputMethodManager b;
    public InputConnection j;
}
