// Stand-in for media3's DrmSessionEventListener (androidx.media3.exoplayer.drm.DrmSessionEventListener): no-op callbacks that the code overrides.
package sessions;

public interface SessionListener {
    default void onKeyLoaded() {}

    default void onKeysRemoved() {}

    default void onKeyRestored() {}

    default void onSessionAcquired() {}

    default void onSessionReleased() {}

    default void onSessionManagerError(Exception error) {}
}
