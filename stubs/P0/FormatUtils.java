// Stand-in for media3's MediaCodecUtil: only the members the code calls.
package P0;

public final class FormatUtils {
    public static String formatIdOf(Object format) {
        return null;
    }
}
