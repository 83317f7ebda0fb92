// Stand-in for the static helpers that R8 outlined from Flutter's platform channels and other code: only the
// members the code calls.
package embedding;

import java.util.HashMap;

public final class ParserUtils {
    private ParserUtils() {
    }

    public static String concat(String text, int value) {
        return text + value;
    }

    public static StringBuilder concatBuilder(String text, String text2, int value) {
        return new StringBuilder(text).append(value).append(text2);
    }

    /** One step of a data-class hash: (hash + text's hash) * multiplier. */
    public static int addHash(String text, int hash, int multiplier) {
        return (hash + text.hashCode()) * multiplier;
    }

    /** Brightness.light is 1, Brightness.dark 2 (an unboxed enum). */
    public static int parseBrightness(String name) {
        if (name.equals("Brightness.light")) {
            return 1;
        }
        if (name.equals("Brightness.dark")) {
            return 2;
        }
        throw new IllegalArgumentException("No such Brightness: " + name);
    }

    public static void putRange(int start, HashMap map, String startKey, int end, String endKey) {
        map.put(startKey, start);
        map.put(endKey, end);
    }
}
