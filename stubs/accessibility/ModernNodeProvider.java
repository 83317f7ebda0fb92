// Stand-in for androidx.core's AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi26 (androidx.core.view.accessibility).
package accessibility;

import common.EventListener;

public class ModernNodeProvider extends LegacyNodeProvider {
    public ModernNodeProvider(EventListener compat) {
        super(compat);
    }
}
