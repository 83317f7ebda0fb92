// Hand-on to Kotlin's StringsKt (kotlin.text.StringsKt) under its shrunk name.
package Q5;

import kotlin.text.StringsKt;

public final class l_2 {
    public static boolean Z(String s, String suffix, boolean ignoreCase) { return StringsKt.endsWith(s, suffix, ignoreCase); }
    public static CharSequence n0(CharSequence s) { return StringsKt.trim(s); }
}
