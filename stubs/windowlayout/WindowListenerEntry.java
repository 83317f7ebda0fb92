// Stand-in for androidx.window's SidecarWindowBackend.WindowLayoutChangeCallbackWrapper (androidx.window.layout): an activity, its
// callback and the info last sent to it.
package windowlayout;

import android.app.Activity;

import java.util.function.Consumer;

import windowinfo.WindowLayoutInfo;

public final class WindowListenerEntry {
    public final Activity activity;
    public final Consumer<WindowLayoutInfo> callback;
    public WindowLayoutInfo lastInfo;

    public WindowListenerEntry(Activity activity, Consumer<WindowLayoutInfo> callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
