// Stand-in for datatransport's SynchronizationGuard as the Uploader's upload step types it (app.sync.GuardedStore runs its sections).
package app.store;

public interface EventStore {
}
