// Stand-in for media3-session's MediaUtils conversion to legacy browser items: only the members the code calls.
package app.media.control;

import java.util.ArrayList;
import java.util.List;

public final class ItemConversions {
    public static List toLegacyItems(List items) {
        // Copies the items unconverted, unlike MediaUtils.
        return new ArrayList(items);
    }
}
