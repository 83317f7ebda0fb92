package player.overlay;

/**
 * Receives the entry picked in an option menu, its position and the menu type.
 */
public interface MenuActionListener {
    /**
     * type is boxed, so callers may pass null.
     */
    void onMenuAction(Object item, int position, Integer type);
}
