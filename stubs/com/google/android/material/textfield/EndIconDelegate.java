// Stand-in for Material's EndIconDelegate (com.google.android.material.textfield.EndIconDelegate): the accessibility hooks (n node
// info, o event), which the plain delegate leaves as they are.
package com.google.android.material.textfield;

import android.view.accessibility.AccessibilityEvent;

import nodeinfo.NodeInfoWrapper;

public class EndIconDelegate {
    public void n(NodeInfoWrapper nodeInfo) {
    }

    public void o(AccessibilityEvent event) {
    }
}
