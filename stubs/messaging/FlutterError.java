// Stand-in for Flutter's FlutterException: an error envelope received from the other side.
package messaging;

public final class FlutterError extends RuntimeException {
    public final String code;
    public final Object details;

    public FlutterError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
