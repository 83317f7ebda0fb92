package app.player.options;

/**
 * Marks the listener the seek bar hands touch, key and focus events to.
 */
public interface ControlViewCallbacks {
}
