// Stand-in for androidx.core's OnApplyWindowInsetsListener (androidx.core.view.OnApplyWindowInsetsListener).
package app.view;

import android.view.View;

public interface Listener {
    EventOptions onApplyWindowInsets(View view, EventOptions insets);
}
