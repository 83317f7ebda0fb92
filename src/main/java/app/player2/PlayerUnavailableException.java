package app.player2;

/**
 * Thrown where a player is needed before one has been attached.
 */
public class PlayerUnavailableException extends Exception {
}
