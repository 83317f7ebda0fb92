// Stand-in for Flutter's JSONMethodCodec: method calls as {"method", "args"} and envelopes as JSON arrays, in UTF-8.
package channel;

import app.media.MultiHolder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import messaging.CallCodec;
import messaging.FlutterError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonMethodCodec implements CallCodec {
    public static final JsonMethodCodec INSTANCE = new JsonMethodCodec();

    @Override
    public ByteBuffer encodeMethodCall(MultiHolder call) {
        try {
            JSONObject map = new JSONObject();
            map.put("method", call.primary);
            map.put("args", JSONObject.wrap(call.secondary));
            return utf8(map.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public MultiHolder decodeCall(ByteBuffer message) {
        try {
            JSONObject map = (JSONObject) read(message);
            Object args = map.opt("args");
            // The method value is not checked to be a String here, while JSONMethodCodec rejects a
            // call whose method is not a String.
            return new MultiHolder(map.get("method"), args == JSONObject.NULL ? null : args, 3, true);
        } catch (JSONException | ClassCastException e) {
            throw new IllegalArgumentException("Invalid method call", e);
        }
    }

    @Override
    public ByteBuffer encodeSuccess(Object result) {
        return utf8(new JSONArray().put(JSONObject.wrap(result)).toString());
    }

    @Override
    public ByteBuffer encodeError(String errorCode, String errorMessage, Object errorDetails) {
        return utf8(new JSONArray().put(errorCode).put(JSONObject.wrap(errorMessage)).put(JSONObject.wrap(errorDetails)).toString());
    }

    @Override
    public ByteBuffer encodeError(String errorMessage, String stackTrace) {
        return utf8(new JSONArray().put("error").put(JSONObject.wrap(errorMessage)).put(JSONObject.NULL)
                .put(JSONObject.wrap(stackTrace)).toString());
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        try {
            JSONArray array = (JSONArray) read(envelope);
            if (array.length() == 1) {
                return array.opt(0) == JSONObject.NULL ? null : array.opt(0);
            }
            // Any length other than 1 counts as an error, so a four-element array also throws
            // FlutterError, while JSONMethodCodec raises its error only for three-element arrays
            // and throws IllegalArgumentException otherwise.
            throw new FlutterError(array.getString(0), array.optString(1, null), array.opt(2));
        } catch (JSONException | ClassCastException e) {
            throw new IllegalArgumentException("Invalid envelope", e);
        }
    }

    private static Object read(ByteBuffer buffer) throws JSONException {
        buffer.rewind();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
    }

    private static ByteBuffer utf8(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length).order(ByteOrder.nativeOrder());
        buffer.put(bytes);
        buffer.flip();
        return buffer;
    }
}
