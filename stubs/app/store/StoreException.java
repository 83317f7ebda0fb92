// Stand-in for datatransport's SynchronizationException (com.google.android.datatransport.runtime.synchronization.SynchronizationException).
package app.store;

public class StoreException extends RuntimeException {
}
