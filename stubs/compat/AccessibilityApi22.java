// Stand-in for androidx.core's AccessibilityNodeInfoCompat API 22 calls (AccessibilityNodeInfoCompat.Api22Impl) as the code names them:
// linkView = setTraversalAfter.
package compat;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityApi22 {
    public static void linkView(View view, AccessibilityNodeInfo info) {
        info.setTraversalAfter(view);
    }
}
