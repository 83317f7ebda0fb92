// Stand-in for WorkManager's Processor (androidx.work.impl.Processor): its lock (k), execution listeners (j), tag (l) and the
// running wrappers by work spec id (d get, b remove).
package s2;

import java.util.ArrayList;
import java.util.HashMap;

public class g_2 {
    public static final String l = logging.Logger.forTag("Processor");
    public final Object k = new Object();
    public final ArrayList j = new ArrayList();
    private final HashMap<String, r_2> wrappers = new HashMap<>();

    public r_2 d(String workSpecId) {
        return wrappers.get(workSpecId);
    }

    public r_2 b(String workSpecId) {
        return wrappers.remove(workSpecId);
    }
}
