// Stand-in for media3's ExtractorInput: only the members the code calls.
package b1;

public interface ByteSource {
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
