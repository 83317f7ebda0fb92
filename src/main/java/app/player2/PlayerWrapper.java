package app.player2;

/**
 * Holds a player view reference.
 */
public final class PlayerWrapper {
    public final CalvaRixView playerView;

    public PlayerWrapper(CalvaRixView playerView) {
      this.playerView = playerView;
    }
}
