// Stand-in for Cast's MediaSeekOptions (com.google.android.gms.cast.MediaSeekOptions): position and resume flag.
package requests;

public final class SeekRequest {
    public final long position;
    public final boolean resume;

    public SeekRequest(long position, boolean resume) {
        this.position = position;
        this.resume = resume;
    }
}
