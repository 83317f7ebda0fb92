// Stand-in for media3-session's PlayerInfo.BundlingExclusions: only the members the code calls.
package K1;

public final class r1_2 {
    public static final r1_2 c = new r1_2();
}
