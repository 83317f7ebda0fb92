// Stand-in for the API 33 view helper the Scribe (stylus handwriting) plug-in calls before it keeps its view.
package G0;

import android.view.View;

public final class c_2 {
    public static void r(View view) {
        view.setAutoHandwritingEnabled(false);
    }
}
