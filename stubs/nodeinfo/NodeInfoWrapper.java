// Stand-in for androidx.core's AccessibilityNodeInfoCompat (androidx.core.view.accessibility.AccessibilityNodeInfoCompat).
package nodeinfo;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void setText(CharSequence text) {
        info.setText(text);
    }

    /**
     * Needs API 26 here; AccessibilityNodeInfoCompat stores the hint in extras below that.
     */
    public void setHintText(CharSequence text) {
        info.setHintText(text);
    }

    public void setBooleanProperty(int property, boolean value) {
        Bundle extras = info.getExtras();
        int flags = extras.getInt("androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY", 0) & ~property;
        extras.putInt("androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY", value ? flags | property : flags);
    }
}
