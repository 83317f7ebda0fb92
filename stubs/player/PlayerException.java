// Stand-in for media3's ExoTimeoutException (androidx.media3.exoplayer.ExoTimeoutException): only the constructor the code calls.
package player;

public final class PlayerException extends RuntimeException {
    public PlayerException(String message) {
        super(message);
    }
}
