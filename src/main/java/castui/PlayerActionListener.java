package castui;

/**
 * The player-side listener that the cast connect view hands the cast player's actions to; the
 * player menu listener implements it.
 */
public interface PlayerActionListener {
}
