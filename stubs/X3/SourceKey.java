// Stand-in for media3's DefaultMediaCodecAdapterFactory synchronous branch: only the members the code calls.
package X3;

public final class SourceKey {
    public codec.CodecAdapter createDefaultAdapter(codec.CodecRequest request) {
        return null;
    }
}
