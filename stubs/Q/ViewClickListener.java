// Stand-in for androidx.core's AccessibilityViewCommand (androidx.core.view.accessibility.AccessibilityViewCommand): perform.
package Q;

import android.view.View;

public interface ViewClickListener {
    boolean onViewClick(View view);
}
