// Stand-in for media3's AsynchronousMediaCodecAdapter: only the members the code calls; the engine stand-in decodes nothing.
package codec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

import app.codec.BufferEnqueuer;

public final class AsyncMediaCodecAdapter implements CodecAdapter {
    private final MediaCodec codec;

    public AsyncMediaCodecAdapter(MediaCodec codec, HandlerThread callbackThread, BufferEnqueuer enqueuer) {
        this.codec = codec;
    }

    public static void configure(AsyncMediaCodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        adapter.codec.configure(format, surface, crypto, flags);
    }

    /**
     * Only releases the codec; media3 also shuts down the enqueuer and callback thread.
     */
    public void release() {
        codec.release();
    }
}
