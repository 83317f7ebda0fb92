// Stand-in for Flutter's AccessibilityBridge.Action: no action is named by the code.
package io.flutter.view;

public enum d_2 {
}
