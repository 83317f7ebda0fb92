// Stand-in for media3-session's SessionPositionInfo: only the members the code calls.
package K1;

public final class PlaybackPosition {
    public final long positionMs;

    public PlaybackPosition(long positionMs) {
        this.positionMs = positionMs;
    }
}
