// Stand-in for media3's ListenerSet.Event lambdas of the analytics collector (DefaultAnalyticsCollector; kind 3: onPlayerReleased): only the members the code calls.
package app.events;

public final class EventAction {
    public final int kind;
    public final Object eventTime;

    public EventAction(int kind, Object eventTime) {
        this.kind = kind;
        this.eventTime = eventTime;
    }
}
