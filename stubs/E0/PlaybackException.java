// Stand-in for media3's ExoPlaybackException (androidx.media3.exoplayer.ExoPlaybackException): only the members the code calls.
package E0;

/**
 * Keeps only the type and cause, without ExoPlaybackException's renderer and media period details.
 */
public final class PlaybackException extends media.PlaybackException {
    public final int B;

    public PlaybackException(int type, Throwable cause, int errorCode) {
        super(cause == null ? null : cause.getMessage(), cause, errorCode);
        this.B = type;
    }

    public Exception d() {
        checks.Checks.checkState(B == 1);
        return (Exception) getCause();
    }

    public Exception e() {
        checks.Checks.checkState(B == 0);
        return (Exception) getCause();
    }

    public RuntimeException f() {
        checks.Checks.checkState(B == 2);
        return (RuntimeException) getCause();
    }
}
