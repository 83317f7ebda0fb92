// Stand-in for the handler of Flutter's LocalizationChannel ("flutter/localization"), merged under a Guava-named class: the
// plug-in's host asks for no localized strings, so every call is answered notImplemented.
package h4;

import app.media.MultiHolder;

import channel.MethodCallHandler;

import result.Result;

public final class e0_2 implements MethodCallHandler {
    public e0_2(Object owner, int kind) {
    }

    @Override
    public void onMethodCall(MultiHolder call, Result result) {
        result.notImplemented();
    }
}
