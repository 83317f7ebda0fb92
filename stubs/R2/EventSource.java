// Stand-in for datatransport's ClientHealthMetricsStore (com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore).
package R2;

public interface EventSource {
}
