// Stand-in for Flutter's EventChannel event sink: sends events as envelopes on the event channel while it is the
// handler's active sink and has not ended (the handler is app.download2.AudioFocusHolder: first the stream handler,
// second the active sink, third the channel).
package messaging;

import android.support.v4.media.session.v_2;

import app.download2.AudioFocusHolder;

import channel.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class StreamSink {
    public final AtomicBoolean ended = new AtomicBoolean(false);
    public final AudioFocusHolder handler;

    public StreamSink(AudioFocusHolder handler) {
        this.handler = handler;
    }

    public void success(Object event) {
        send(((CallCodec) channel().v).encodeSuccess(event));
    }

    public void error(String errorCode, String errorMessage, Object errorDetails) {
        send(((CallCodec) channel().v).encodeError(errorCode, errorMessage, errorDetails));
    }

    public void endOfStream() {
        if (!ended.getAndSet(true) && ((AtomicReference) handler.second).get() == this) {
            ((BinaryMessenger) channel().t).send((String) channel().u, null);
        }
    }

    private void send(ByteBuffer envelope) {
        if (!ended.get() && ((AtomicReference) handler.second).get() == this) {
            ((BinaryMessenger) channel().t).send((String) channel().u, envelope);
        }
    }

    private v_2 channel() {
        return (v_2) handler.third;
    }
}
