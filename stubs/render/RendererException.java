// Stand-in for media3's MediaCodecRenderer.DecoderInitializationException: only the members the code calls.
package render;

public final class RendererException extends Exception {
    public RendererException(String message, Throwable cause) {
        super(message, cause);
    }
}
