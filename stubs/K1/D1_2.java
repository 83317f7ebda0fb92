// Stand-in for media3-session's SessionCommands: only the members the code calls.
package K1;

import com.google.common.collect.ImmutableSet;

public final class D1_2 {
    public static final D1_2 b = new D1_2(ImmutableSet.of());
    public final ImmutableSet<C1_2> a;

    public D1_2(ImmutableSet<C1_2> commands) {
        this.a = commands;
    }
}
