// Stand-in for a Material bottom-bar translation helper (com.google.android.material) under its shrunk name: its view (b) and its own offset.
package R3;

import android.view.View;

public final class g_2 {
    public View b;
    public float offset;

    public void b(float value) {
        offset = value;
    }
}
