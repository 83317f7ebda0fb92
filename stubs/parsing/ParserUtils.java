// Stand-in for the helper behind media3's SubtitleParser.parseToLegacySubtitle: only the member the code calls; it decodes nothing.
package parsing;

import text.Subtitle;
import text.TextRenderer;

public final class ParserUtils {
    public static Subtitle parseToSubtitle(TextRenderer parser, byte[] data, int length) {
        return null;
    }
}
