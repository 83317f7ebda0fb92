// Stand-in for media3's ExoMediaDrm.Provider: only the members the code calls.
package drm;

import java.util.UUID;

public interface DrmSource {
    DrmPlugin acquire(UUID uuid);
}
