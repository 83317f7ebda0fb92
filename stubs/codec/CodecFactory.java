// Stand-in for media3's MediaCodecAdapter.Factory: only the members the code calls.
package codec;

import java.io.IOException;

public interface CodecFactory {
    default CodecAdapter createAdapter(CodecRequest request) throws IOException {
        return null;
    }

    default Object createCodec(CodecRequest request) throws IOException {
        return null;
    }
}
