// Stand-in for androidx.core's WindowInsetsCompat (androidx.core.view.WindowInsetsCompat): the framework insets it wraps.
package app.view;

import android.view.WindowInsets;

public class EventOptions {
    public final WindowInsets insets;

    public EventOptions(WindowInsets insets) {
        this.insets = insets;
    }
}
