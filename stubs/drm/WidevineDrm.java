// Stand-in for media3's FrameworkMediaDrm: hands on to android.media.MediaDrm.
package drm;

import K0.I_2;

import android.media.MediaDrm;

import java.util.Map;
import java.util.UUID;

public final class WidevineDrm implements DrmPlugin {
    public static final DrmSource DEFAULT_PROVIDER = uuid -> {
        try {
            return create(uuid);
        } catch (I_2 e) {
            return new clear.ClearDrmPlugin();
        }
    };

    public final MediaDrm mediaDrm;

    private WidevineDrm(MediaDrm mediaDrm) {
        this.mediaDrm = mediaDrm;
    }

    public static WidevineDrm create(UUID uuid) throws I_2 {
        try {
            return new WidevineDrm(new MediaDrm(uuid));
        } catch (android.media.UnsupportedSchemeException e) {
            throw new I_2(1, e);
        } catch (Exception | LinkageError e) {
            throw new I_2(2, e);
        }
    }

    @Override
    public byte[] openSession() throws Exception {
        return mediaDrm.openSession();
    }

    @Override
    public void restoreKeys(byte[] sessionId, byte[] keySetId) {
        mediaDrm.restoreKeys(sessionId, keySetId);
    }

    @Override
    public Map<String, String> queryKeyStatus(byte[] sessionId) {
        return mediaDrm.queryKeyStatus(sessionId);
    }

    @Override
    public void closeSession(byte[] sessionId) {
        mediaDrm.closeSession(sessionId);
    }

    @Override
    public void release() {
        // Closes at once, where media3 reference-counts acquire and release before freeing the
        // MediaDrm.
        mediaDrm.close();
    }
}
