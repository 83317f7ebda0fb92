// Stand-in for media3's ExoPlayerImplInternal.PlaybackInfoUpdate (androidx.media3.exoplayer.ExoPlayerImplInternal): only the members the code calls.
package E0;

public final class UpdateMessage {
    public int count;
    public boolean hasSeek;
    public int seekPosition;
    public Object info;
}
