// Stand-in for Flutter's MethodChannel.IncomingResultHandler: answers one incoming method call through its reply,
// encoded with the channel's codec (the owner is the channel's app.media.ApiRequest, whose secondary is the channel).
package platform;

import app.media.ApiRequest;
import app.media.EventLogger;

import engine.ReplyCallback;

import messaging.CallCodec;

import result.Result;

public final class ResultCallbackAdapter implements Result {
    private final ApiRequest owner;
    private final ReplyCallback reply;

    public ResultCallbackAdapter(ApiRequest owner, ReplyCallback reply, int kind) {
        this.owner = owner;
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        reply.reply(codec().encodeSuccess(result));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        reply.reply(codec().encodeError(errorCode, errorMessage, errorDetails));
    }

    @Override
    public void notImplemented() {
        reply.reply(null);
    }

    private CallCodec codec() {
        return (CallCodec) ((EventLogger) owner.secondary).codec;
    }
}
