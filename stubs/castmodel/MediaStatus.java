// Stand-in for Cast's MediaStatus (com.google.android.gms.cast.MediaStatus): the live seekable range only.
package castmodel;

public final class MediaStatus {
    public MediaStatusInfo M;
}
