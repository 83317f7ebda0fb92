// Stand-in for the method handler of Flutter's text-input channel ("flutter/textinput"): the stand-in engine has no
// text input, so every call is answered as not implemented.
package player;

import app.media.MultiHolder;

import channel.MethodCallHandler;

import result.Result;

public final class TextInputCallback implements MethodCallHandler {
    public TextInputCallback(Object owner, int kind) {
    }

    @Override
    public void onMethodCall(MultiHolder call, Result result) {
        result.notImplemented();
    }
}
