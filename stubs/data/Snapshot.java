// Stand-in for a media3 snapshot: only the members the code calls.
package data;

import java.util.ArrayList;
import java.util.List;

public final class Snapshot {
    public final List items = new ArrayList();
}
