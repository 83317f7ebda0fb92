// Stand-in for media3's DefaultDrmSessionManager pre-acquire state: only the members the code calls.
package K0;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class SessionRegistry {
    public int count;
    public Looper looper;
    public final Set entries = new HashSet();

    public Object acquire(Looper playbackLooper, Object eventDispatcher, Object format, boolean shouldReportAcquire) {
        return null;
    }
}
