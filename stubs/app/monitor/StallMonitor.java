// Stand-in for a library idle watchdog that ErrorHandler kind 7 marks timed out after five idle minutes (library not identified): only the members the code calls.
package app.monitor;

public final class StallMonitor {
    public long idleTimeMs;
    public final Holder holder = new Holder();

    public static final class Holder {
        public Object value = new MonitorState();
    }
}
