// Stand-in for media3's AsynchronousMediaCodecAdapter thread supplier: only the members the code calls.
package codec;

import android.os.HandlerThread;

public final class CodecThreads {
    public final int trackType;
    public final int kind;

    public CodecThreads(int trackType, int kind) {
        this.trackType = trackType;
        this.kind = kind;
    }

    public HandlerThread get() {
        // media3 appends the type as a word.
        return new HandlerThread("ExoPlayer:MediaCodec" + (kind == 0 ? "AsyncAdapter:" : "QueueingThread:") + trackType);
    }
}
