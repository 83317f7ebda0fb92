// Stand-in for media3's ListenerSet.IterationFinishedEvent (androidx.media3.common.util.ListenerSet.IterationFinishedEvent).
package y0;

import media.SparseFlags;

public interface j {
    void b(Object listener, SparseFlags flags);
}
