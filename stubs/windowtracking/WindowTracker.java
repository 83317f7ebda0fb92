// Stand-in for androidx.window's SidecarWindowBackend.ExtensionListenerImpl (androidx.window.layout): the backend it reports to.
package windowtracking;

public final class WindowTracker {
    public final Object registry;

    public WindowTracker(Object registry) {
        this.registry = registry;
    }
}
