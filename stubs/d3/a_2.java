// Stand-in for Cast's internal CastUtils (com.google.android.gms.cast.internal) under its shrunk name: namespace checks.
package d3;

import java.util.regex.Pattern;

public final class a_2 {
    public static final Pattern a = Pattern.compile("[A-Za-z0-9_.:-]+");

    public static void c(String namespace) {
        if (namespace == null || namespace.isEmpty()) {
            throw new IllegalArgumentException("Namespace cannot be null or empty");
        }
    }
}
