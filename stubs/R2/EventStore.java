// Stand-in for datatransport's EventStore (com.google.android.datatransport.runtime.scheduling.persistence.EventStore).
package R2;

public interface EventStore {
}
