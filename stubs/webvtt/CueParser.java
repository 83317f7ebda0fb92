// Stand-in for media3's WebvttCueParser: only the members the code calls.
package webvtt;

import java.util.List;
import java.util.regex.Pattern;

public final class CueParser {
    public static final Pattern cuePattern = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    /**
     * Settings are ignored here, while media3 parses them into the builder.
     */
    public static void parseSettings(String settings, CueInfoBuilder builder) {
    }

    public static CharSequence parseText(String id, String markup, List styles) {
        return markup.replaceAll("<[^>]*>", "");
    }
}
