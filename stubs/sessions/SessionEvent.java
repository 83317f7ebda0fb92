// Stand-in for media3's AnalyticsListener.EventTime (androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime): only the members the code calls.
package sessions;

public final class SessionEvent {
    public final long realtimeMs;

    public SessionEvent(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
