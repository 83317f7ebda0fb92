// Stand-in for media3's Util (androidx.media3.common.util.Util): only the members the code calls.
package y0;

import java.util.Objects;

public final class Util {
    public static boolean a(Object o1, Object o2) {
        return Objects.equals(o1, o2);
    }

    public static long O(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
