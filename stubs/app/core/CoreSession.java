// Stand-in for datatransport's Uploader as its upload step names it (Q2.h_2 is the Uploader under its shrunk name; this
// step reads its guard as store, its event store as config and its work scheduler as listener): only the members the code calls.
package app.core;

import android.content.Context;

import J2.i_2;

public final class CoreSession {
    public app.store.EventStore store;
    public app.sync.StoreConfig config;
    public Context context;
    public SessionListener listener;

    // The plain stand-in has no backend to send to.
    public void openSession(i_2 transportContext, int attempt) {
    }
}
