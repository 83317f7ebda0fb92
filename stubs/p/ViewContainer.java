// Stand-in for AppCompat's AppCompatEditText (androidx.appcompat.widget.AppCompatEditText): the framework EditText.
package p;

import android.content.Context;

public class ViewContainer extends android.widget.EditText {
    public ViewContainer(Context context) {
        super(context);
    }
}
