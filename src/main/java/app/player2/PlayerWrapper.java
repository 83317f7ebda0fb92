/*
 * Keeps a final reference to the CalvaRixView passed to its constructor.
 */
package app.player2;

public final class PlayerWrapper {
    public final CalvaRixView player;

    public PlayerWrapper(CalvaRixView playerView) {
      this.player = playerView;
    }
}
