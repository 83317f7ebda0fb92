// Stand-in for the state that app.monitor.StallMonitor holds (library not identified): only the members the code calls.
package app.monitor;

public final class MonitorState {
    public boolean timedOut;
}
