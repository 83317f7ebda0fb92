// Stand-in for media3's CryptoInfo: only the members the code calls.
package app.decoder;

public final class CryptoBuffer {
    public final Object info = new android.media.MediaCodec.CryptoInfo();
}
