// Stand-in for media3's AsynchronousMediaCodecAdapter: only the members the code calls.
package codec;

import android.media.MediaCodec;
import android.os.HandlerThread;

public final class AsyncCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;
    public final HandlerThread thread;

    public AsyncCodecAdapter(MediaCodec codec, HandlerThread thread) {
        this.codec = codec;
        this.thread = thread;
    }
}
