// Stand-in for datatransport's EventStore as the Uploader's upload step types it.
package app.sync;

public interface StoreConfig {
}
