// Stand-in for media3-session's MediaSessionStub.MediaItemPlayerTask: only the members the code calls.
package K1;

import java.util.List;

public interface l1_2 {
    void d(x1 player, x0_2 controller, List mediaItems);
}
