// Stand-in for media3's MediaDrmCallback (androidx.media3.exoplayer.drm.MediaDrmCallback): only the members the code calls.
package drm;

import java.util.UUID;

public interface DrmCallback {
    byte[] provideProvisionResponse(UUID uuid, ProvisionRequest request) throws DrmCallbackException;

    byte[] provideKeyResponse(UUID uuid, KeyRequest request) throws DrmCallbackException;
}
