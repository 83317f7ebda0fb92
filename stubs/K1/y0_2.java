// Stand-in for media3-session's MediaSession.MediaItemsWithStartPosition: only the members the code calls.
package K1;

public final class y0_2 {
}
