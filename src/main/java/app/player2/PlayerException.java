/*
 * A checked exception type with no fields or constructors of its own.
 */
package app.player2;

public final class PlayerException extends Exception {}
