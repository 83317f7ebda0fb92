// Stand-in for datatransport's Uploader critical-section lambdas as the code names them (kind 23: the event store's cleanUp,
// which the plain store has nothing for): only the members the code calls.
package app.download2;

public final class DownloadTask implements S2.b_2 {
    public final Object store;
    public final int kind;

    public DownloadTask(Object store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object f() {
        return null;
    }
}
