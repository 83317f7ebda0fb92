// Stand-in for media3's DummyExoMediaDrm: a DRM object that supports nothing.
package clear;

import drm.DrmPlugin;

import java.util.Map;

/**
 * openSession throws IllegalStateException here, where media3's DummyExoMediaDrm throws
 * MediaDrmException.
 */
public final class ClearDrmPlugin implements DrmPlugin {
    @Override
    public byte[] openSession() {
        throw new IllegalStateException();
    }

    @Override
    public void restoreKeys(byte[] sessionId, byte[] keySetId) {
        throw new IllegalStateException();
    }

    @Override
    public Map<String, String> queryKeyStatus(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public void closeSession(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public void release() {
    }
}
