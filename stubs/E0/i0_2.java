// Stand-in for media3's MediaSourceList.MediaSourceHolder (androidx.media3.exoplayer.MediaSourceList): only the members the code calls.
package E0;

import java.util.ArrayList;
import java.util.List;

public final class i0_2 {
    public final Object b = new Object();
    public final List c = new ArrayList();
    public int d;
}
