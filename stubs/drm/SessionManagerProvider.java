// Stand-in for media3's DrmSessionManagerProvider (androidx.media3.exoplayer.drm.DrmSessionManagerProvider): only the members the code calls.
package drm;

public interface SessionManagerProvider {
    SessionManager get(v0.MediaItem mediaItem);
}
