package app.player.options;

/**
 * Marks the holder that follows the controller's visibility for its fragment.
 */
public interface PlayerStateListener {
}
