// Hand-on to Kotlin's Intrinsics (kotlin.jvm.internal.Intrinsics) under its shrunk name.
package K5;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    public static boolean a(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static void b(Object o) { Intrinsics.checkNotNull(o); }
    public static void d(Object o, String e) { Intrinsics.checkNotNullExpressionValue(o, e); }
    public static void e(Object o, String p) { Intrinsics.checkNotNullParameter(o, p); }
}
