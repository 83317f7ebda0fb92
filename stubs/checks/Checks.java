// Hand-on to Guava's Preconditions (com.google.common.base.Preconditions) for the media assertions.
package checks;

import com.google.common.base.Preconditions;

public final class Checks {
    public static void checkState(boolean b) { Preconditions.checkState(b); }
    public static <T> T checkNotNull(T t, Object m) { return Preconditions.checkNotNull(t, m); }
}
