// Stand-in for Cast's MediaLiveSeekableRange (com.google.android.gms.cast.MediaLiveSeekableRange).
package castmodel;

public final class MediaStatusInfo {
    public long startTime;
    public long endTime;
    public boolean isMovingWindow;
    public boolean isLiveDone;
}
