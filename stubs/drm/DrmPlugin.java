// Stand-in for media3's ExoMediaDrm: only the members the code and the other DRM stand-ins call.
package drm;

import java.util.Map;

public interface DrmPlugin {
    byte[] openSession() throws Exception;

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    Map<String, String> queryKeyStatus(byte[] sessionId);

    void closeSession(byte[] sessionId);

    void release();
}
