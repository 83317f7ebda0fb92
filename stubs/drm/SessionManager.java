// Stand-in for media3's DefaultDrmSessionManager: asks the MediaDrmCallback for licences and reads stored ones.
package drm;

import K0.h_2;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class SessionManager {
    public final UUID uuid;
    public final DrmSource provider;
    public final DrmCallback callback;

    /**
     * Keeps only uuid, provider and callback, where media3's manager also uses the key request
     * parameters, the session and clear-track flags and the load-error policy.
     */
    public SessionManager(UUID uuid, DrmSource provider, DrmCallback callback, HashMap keyRequestParameters,
                          boolean multiSession, int[] clearTrackTypes, boolean playClearSamplesWithoutKeys,
                          X3.e_2 loadErrorHandlingPolicy) {
        this.uuid = uuid;
        this.provider = provider;
        this.callback = callback;
    }

    /** Requests a licence for the init data; a refused request ends in DrmSessionException. */
    public byte[] requestKeys(byte[] initData, String licenseServerUrl) throws h_2 {
        try {
            return callback.provideKeyResponse(uuid, new KeyRequest(initData, licenseServerUrl));
        } catch (Exception e) {
            throw new h_2(e, 6004);
        }
    }

    /** Restores the stored licence and reads the licence and playback seconds it has left. */
    public Pair<Long, Long> remainingSeconds(byte[] keySetId) throws h_2 {
        if (keySetId == null || keySetId.length == 0) {
            throw new h_2(new IllegalArgumentException("no stored licence"), 6002);
        }
        DrmPlugin plugin = provider.acquire(uuid);
        try {
            byte[] sessionId = plugin.openSession();
            try {
                plugin.restoreKeys(sessionId, keySetId);
                Map<String, String> status = plugin.queryKeyStatus(sessionId);
                return new Pair<>(seconds(status, "LicenseDurationRemaining"),
                        seconds(status, "PlaybackDurationRemaining"));
            } finally {
                plugin.closeSession(sessionId);
            }
        } catch (Exception e) {
            throw new h_2(e, 6002);
        } finally {
            plugin.release();
        }
    }

    private static long seconds(Map<String, String> status, String key) {
        try {
            return Long.parseLong(status.get(key));
        } catch (NumberFormatException e) {
            return -9223372036854775807L;
        }
    }
}
