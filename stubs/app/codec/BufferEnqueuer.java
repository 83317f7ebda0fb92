// Stand-in for media3's MediaCodecBufferEnqueuer: only the members the code calls.
package app.codec;

import android.os.Bundle;

import app.decoder.CryptoBuffer;

public interface BufferEnqueuer {
    void start();

    void flush();

    void shutdown();

    void queueInputBuffer2(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer2(int index, CryptoBuffer info, long presentationTimeUs, int flags);

    void setParameters2(Bundle parameters);
}
