// Stand-in for Firebase encoders' JsonValueObjectEncoderContext (com.google.firebase.encoders.json): writes an empty object.
package p4;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class ProtoEncoder {
    public final Writer writer;

    /**
     * Ignores the encoders and null policy.
     */
    public ProtoEncoder(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNulls) {
        this.writer = writer;
    }

    public ProtoEncoder encodeValue(Object value) throws IOException {
        writer.write("{}");
        return this;
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
