// Stand-in for media3-session's MediaUtils: only the members the code calls.
package K1;

import android.util.Pair;

public final class q1_2 {
    public static Pair e(t1_2 oldInfo, r1_2 oldExclusions, t1_2 newInfo, r1_2 newExclusions,
                         v0.PlayerCommands availableCommands) {
        return new Pair(newInfo, newExclusions);
    }

    public static void f(x1 player, y0_2 info) {
    }
}
