/*
 * Single-method callback that takes a boolean state and returns a boolean result to its caller.
 */
package app.player3;

public interface ToggleListener {
    boolean onToggle(boolean enabled);
}
