// Stand-in for media3's HLS playlist tracker owner: only the members the code calls.
package chunk;

import java.util.HashMap;

public final class PlaylistHost {
    public final Tracker tracker = new Tracker();

    public static final class Tracker {
        public final HashMap bundles = new HashMap();
    }
}
