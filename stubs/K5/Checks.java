// Hand-on to Kotlin's Intrinsics (kotlin.jvm.internal.Intrinsics) as the model classes name it.
package K5;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static void checkParameter(Object o, String p) { Intrinsics.checkNotNullParameter(o, p); }
}
