// Stand-in for a media3-session dispatcher of listener events by key: only the members the code calls.
package app.media.control;

import java.util.HashMap;

public final class EventDispatcher {
    public final HashMap pendingFutures = new HashMap();
    public int generation;

    public boolean resolve(EventKey key, boolean force) {
        return pendingFutures.containsKey(key);
    }

    public void dispatch(EventKey key, Object listener, boolean resolved) {
    }
}
