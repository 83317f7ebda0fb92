// Stand-in for media3's MediaCodecAdapter.
package codec;

public interface CodecAdapter {
}
