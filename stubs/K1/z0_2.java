// Stand-in for media3-session's MediaSession session registry: sessions by id.
package K1;

import java.util.HashMap;

public final class z0_2 {
    public static final Object b = new Object();
    public static final HashMap<String, e0_2> c = new HashMap<>();
}
