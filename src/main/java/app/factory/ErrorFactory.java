package app.factory;

/**
 * Compares unboxed enum constants, as the switch tables do: true when value is the constant.
 */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    /**
     * Plain int equality, so no boxing: equal ordinals always match.
     */
    public static boolean create(int constant, int value) {
        return constant == value;
    }
}
