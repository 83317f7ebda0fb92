// Stand-in for Flutter's StandardMethodCodec: method calls and envelopes in the standard message format.
package messaging;

import app.media.MultiHolder;

import embedding.StandardMessageCodec;

import java.nio.ByteBuffer;

public final class StandardCodec implements CallCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();

    @Override
    public ByteBuffer encodeMethodCall(MultiHolder call) {
        return StandardMessageCodec.encode(call.primary, call.secondary);
    }

    @Override
    public MultiHolder decodeCall(ByteBuffer message) {
        message.rewind();
        Object method = StandardMessageCodec.read(message);
        Object arguments = StandardMessageCodec.read(message);
        if (!(method instanceof String) || message.hasRemaining()) {
            throw new IllegalArgumentException("Method call corrupted");
        }
        return new MultiHolder(method, arguments, 3, true);
    }

    @Override
    public ByteBuffer encodeSuccess(Object result) {
        return envelope(0, result);
    }

    @Override
    public ByteBuffer encodeError(String errorCode, String errorMessage, Object errorDetails) {
        return envelope(1, errorCode, errorMessage, errorDetails);
    }

    @Override
    public ByteBuffer encodeError(String errorMessage, String stackTrace) {
        return envelope(1, "error", errorMessage, null, stackTrace);
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        envelope.rewind();
        // Treats any nonzero first byte as an error and skips the trailing-bytes check; Flutter
        // throws IllegalArgumentException for either.
        if (envelope.get() == 0) {
            return StandardMessageCodec.read(envelope);
        }
        Object code = StandardMessageCodec.read(envelope);
        Object message = StandardMessageCodec.read(envelope);
        Object details = StandardMessageCodec.read(envelope);
        throw new FlutterError((String) code, (String) message, details);
    }

    // The envelope's first byte is 0 for success and 1 for an error; its values follow.
    private static ByteBuffer envelope(int kind, Object... values) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(kind);
        for (Object value : values) {
            StandardMessageCodec.write(out, value);
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(out.size()).order(java.nio.ByteOrder.nativeOrder());
        buffer.put(out.toByteArray());
        buffer.flip();
        return buffer;
    }
}
