// Hand-on to Kotlin's Intrinsics (kotlin.jvm.internal.Intrinsics) under the member names the code uses.
package checks;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ArgChecker {
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static void checkNotNull(Object o, String m) { Intrinsics.checkNotNull(o, m); }
    public static void checkNotNullParameter(Object o, String p) { Intrinsics.checkNotNullParameter(o, p); }
    public static void checkParameter(Object o, String p) { Intrinsics.checkNotNullParameter(o, p); }
    public static void checkParameterNotNull(Object o, String p) { Intrinsics.checkNotNullParameter(o, p); }
    public static void requireParameter(Object o, String p) { Intrinsics.checkNotNullParameter(o, p); }
    public static void requireNonNull(Object o, String p) { Intrinsics.checkNotNullParameter(o, p); }
    public static void requireNonNull(Object o) { Intrinsics.checkNotNull(o); }
    public static void checkNotNullExpressionValue(Object o, String e) { Intrinsics.checkNotNullExpressionValue(o, e); }
    public static void checkValue(Object o, String e) { Intrinsics.checkNotNullExpressionValue(o, e); }
    public static void checkValueNotNull(Object o, String e) { Intrinsics.checkNotNullExpressionValue(o, e); }
    public static void throwUninitialized(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }

    public static Throwable sanitizeStackTrace(Throwable t, String className) {
        StackTraceElement[] trace = t.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) last = i;
        }
        t.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return t;
    }
}
