// Stand-in for media3's Player.PositionInfo (androidx.media3.common.Player.PositionInfo): only the members the code calls.
package media;

public final class PositionInfo {
    public final long positionMs;

    public PositionInfo(long positionMs) {
        this.positionMs = positionMs;
    }
}
