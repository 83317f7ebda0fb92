// Stand-in for media3's PlaylistTimeline (androidx.media3.exoplayer.PlaylistTimeline): only the members the code calls.
package E0;

public final class p0_2 {
    public static int n;
}
