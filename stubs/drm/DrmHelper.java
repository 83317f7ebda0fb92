// Stand-in for media3's OfflineLicenseHelper: answers what a stored licence says and never fetches one.
package drm;

import B0.q_2;

import android.os.HandlerThread;
import android.util.Pair;

import java.util.HashMap;

public final class DrmHelper {
    public static final Object SHARED = new Object();
    public final HandlerThread c;
    public final SessionManager manager;

    public DrmHelper(SessionManager manager, DrmEventDispatcher eventDispatcher) {
        this.manager = manager;
        this.c = new HandlerThread("ExoPlayer:OfflineLicenseHelper");
        this.c.start();
    }

    public static DrmHelper d(String defaultLicenseUrl, q_2 dataSourceFactory, DrmEventDispatcher eventDispatcher) {
        return new DrmHelper(new SessionManager(media.Uuid.WIDEVINE_UUID, WidevineDrm.DEFAULT_PROVIDER,
                new BaseDrmCallback(defaultLicenseUrl, false, dataSourceFactory), new HashMap(), false, new int[0],
                true, new X3.e_2()), eventDispatcher);
    }

    /**
     * Asks the manager on the calling thread, where media3 acquires a DRM session on its handler
     * thread.
     */
    public synchronized Pair<Long, Long> c(byte[] offlineLicenseKeySetId) throws K0.h_2 {
        return manager.remainingSeconds(offlineLicenseKeySetId);
    }
}
