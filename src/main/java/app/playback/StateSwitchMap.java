package app.playback;

import enums.EnumOrdinals;

/**
 * Player's switch table over its four states: the case that handles each state.
 */
final class StateSwitchMap {
    /**
     * Sized for exactly four states, so adding a state needs a longer table.
     */
    static final int[] values = EnumOrdinals.values(4);

    private StateSwitchMap() {
    }
}
