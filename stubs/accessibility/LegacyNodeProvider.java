// Stand-in for androidx.core's AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi19 (androidx.core.view.accessibility):
// the framework provider that asks the compat provider for node infos.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import common.EventListener;
import nodeinfo.NodeInfoWrapper;

public class LegacyNodeProvider extends AccessibilityNodeProvider {
    public final EventListener compat;

    public LegacyNodeProvider(EventListener compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfoWrapper node = compat.getActionAt(virtualViewId);
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        NodeInfoWrapper node = compat.getFormatInfo(focus);
        return node == null ? null : node.info;
    }
}
