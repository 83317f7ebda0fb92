/*
 * Builds, once at class load, a lookup from EnumOrdinals ordinal to case label: ordinal 0 gives 4,
 * 1 gives 2, 2 gives 1, 3 gives 3, and any later ordinal stays 0.
 */
package app.player.options;

import enums.EnumOrdinals;

public abstract class ResultCodeIndexMap {
    // Maps enum ordinals to switch case labels.
    public static final int[] indexMap;

    static {
        int[] table = new int[EnumOrdinals.values(4).length];
        try {
            table[2] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            table[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            table[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            table[0] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        indexMap = table;
    }
}
