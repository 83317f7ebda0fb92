// Stand-in for media3's AnalyticsListener.EventTime as app.download2.ActionHandler's constructors name it: never read.
package analytics;

public final class EventManager {
}
