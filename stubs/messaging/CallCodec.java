// Stand-in for Flutter's MethodCodec: encodes method calls and their success or error envelopes.
package messaging;

import app.media.MultiHolder;

import java.nio.ByteBuffer;

public interface CallCodec {
    ByteBuffer encodeMethodCall(MultiHolder call);

    MultiHolder decodeCall(ByteBuffer message);

    ByteBuffer encodeSuccess(Object result);

    ByteBuffer encodeError(String errorCode, String errorMessage, Object errorDetails);

    /** An "error" envelope carrying the message and the stack trace of a failed handler. */
    ByteBuffer encodeError(String errorMessage, String stackTrace);

    /** The result of a success envelope; an error envelope throws a FlutterError. */
    Object decodeEnvelope(ByteBuffer envelope);
}
