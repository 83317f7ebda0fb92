/*
 * Holds one publicly shared array of six integer error codes.
 */
package player.model;

public abstract class ErrorCodes {

  public static final Integer[] ERROR_CODES = {
    5151,
    5133,
    6130,
    6177,
    6120,
    6122
  };
}
