// Stand-in for Cast's pending media-request result (RemoteMediaClient's PendingResult): set once; its request listeners.
package app.tracks;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PendingResult {
    public final Listeners listeners = new Listeners();
    public StatusResult result;

    public synchronized void setResult(StatusResult value) {
        if (result != null) {
            throw new IllegalStateException("Result already set");
        }
        result = value;
    }

    public static final class Listeners {
        public final CopyOnWriteArrayList<ProgressListener> items = new CopyOnWriteArrayList<>();
    }
}
