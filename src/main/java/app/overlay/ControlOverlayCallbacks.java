package app.overlay;

/**
 * The engine as its control overlay sees it: playback can be retried.
 */
public interface ControlOverlayCallbacks {
    /**
     * The only call the overlay makes on the engine through this interface.
     */
    void retryPlayback();
}
