package app.player2;

/**
 * The view or fragment that creates a player and reports it to its InitializationListener.
 */
public interface Initializer {
}
