// Stand-in for media3-session's legacy controller callback: only the members the code calls.
package K1;

import java.util.ArrayList;
import java.util.List;

public final class j0_2 implements w0_2 {
    public final Object s = new Object();
    public final List u = new ArrayList();
}
