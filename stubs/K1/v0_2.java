// Stand-in for media3-session's MediaSession.ConnectionResult: only the members the code calls.
package K1;

import com.google.common.collect.ImmutableList;

public final class v0_2 {
    public final D1_2 a = D1_2.b;
    public final v0.PlayerCommands b = null;
    public final ImmutableList c = null;
}
