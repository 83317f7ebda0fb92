/*
 * Enumerates the L1 and L3 security levels, plus NOT_SET for no level.
 */
package app.player;

public enum SecurityLevel {
    L1,
    L3,
    NOT_SET;

}
