// Stand-in for R8's shared helper of unboxed enums (a constant is its ordinal + 1, 0 is null).
package enums;

public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    /** The constants of an unboxed enum with count constants: 1 to count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
