// Stand-in for datatransport's SynchronizationGuard (runCriticalSection) as the Uploader's upload step names it: only the members the code calls.
package app.sync;

public interface GuardedStore extends app.store.EventStore {
    Object execute(S2.b_2 section);
}
