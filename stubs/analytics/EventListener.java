// Stand-in for media3's AnalyticsListener (androidx.media3.exoplayer.analytics.AnalyticsListener) as app.download2.ActionHandler
// names it: its lambdas only cast the listener to it.
package analytics;

public interface EventListener {
}
