// Stand-in for androidx.window's SidecarWindowBackend (androidx.window.layout.SidecarWindowBackend): its registered callbacks.
package windowlayout;

import java.util.concurrent.CopyOnWriteArrayList;

public final class WindowLayoutRegistry {
    public final CopyOnWriteArrayList<WindowListenerEntry> listeners = new CopyOnWriteArrayList<>();
}
