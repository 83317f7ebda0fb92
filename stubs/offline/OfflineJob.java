// Stand-in for a media3 offline job that downloads the stream keys of a request: only the members the code calls.
package offline;

import java.util.ArrayList;
import java.util.List;

public final class OfflineJob {
    public final List keys = new ArrayList();

    public static void applyKeys(OfflineJob job, List keys) {
        job.keys.clear();
        job.keys.addAll(keys);
    }
}
