// Stand-in for media3's ImageDecoderException: only the members the code calls.
package image;

public final class ImageException extends Exception {
    public ImageException(String message, Throwable cause) {
        super(message, cause);
    }

    public ImageException(Throwable cause) {
        super(cause);
    }
}
