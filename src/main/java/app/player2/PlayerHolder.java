/*
 * Holds one final reference to a CalvaRixView, set at construction.
 */
package app.player2;

public final class PlayerHolder {
    public final CalvaRixView playerView;

    public PlayerHolder(CalvaRixView playerView) {
      this.playerView = playerView;
    }
}
