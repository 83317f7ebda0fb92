// Stand-in for media3's PlaybackException (androidx.media3.common.PlaybackException): only the members the code calls.
package media;

public class PlaybackException extends Exception {
    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
