// Stand-in for media3's AsynchronousMediaCodecBufferEnqueuer, which the code names AsyncCodecAdapter: the engine stand-in queues
// no buffers.
package codec;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.HandlerThread;

import app.codec.BufferEnqueuer;
import app.decoder.CryptoBuffer;

public final class AsyncCodecAdapter implements BufferEnqueuer {
    /**
     * Ignores both arguments; media3's enqueuer starts the queueing thread and queues buffers on
     * it.
     */
    public AsyncCodecAdapter(MediaCodec codec, HandlerThread queueingThread) {
    }

    @Override
    public void start() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void queueInputBuffer2(int index, int size, long presentationTimeUs, int flags) {
    }

    @Override
    public void queueSecureInputBuffer2(int index, CryptoBuffer info, long presentationTimeUs, int flags) {
    }

    @Override
    public void setParameters2(Bundle parameters) {
    }
}
