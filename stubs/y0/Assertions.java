// Stand-in for media3's Assertions (androidx.media3.common.util.Assertions): only the members the code calls.
package y0;

public final class Assertions {
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void k(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
