// Stand-in for Cast's internal language-tag pattern (com.google.android.gms.cast.internal.CastUtils).
package patterns;

import java.util.regex.Pattern;

public final class LanguagePatterns {
    public static final Pattern pattern = Pattern.compile("[a-zA-Z]{2,8}(-[a-zA-Z0-9]{1,8})*");
}
