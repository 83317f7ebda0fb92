// Stand-in for media3's MediaCodecAdapter.Configuration: only the members the code calls.
package codec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public final class CodecRequest {
    public P0.FormatEntry codecInfo;
    public v0.Format format;
    public MediaFormat mediaFormat;
    public Surface surface;
    public MediaCrypto crypto;
}
