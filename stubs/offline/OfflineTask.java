// Stand-in for a media3 offline task with the request it downloads: only the members the code calls.
package offline;

import java.util.ArrayList;
import java.util.List;

public final class OfflineTask {
    public final Request request = new Request();

    public static final class Request {
        public final List keys = new ArrayList();
    }
}
