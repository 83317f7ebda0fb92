// Stand-in for Flutter's MethodChannel.MethodCallHandler; the call is app.media.MultiHolder (primary: the method name,
// secondary: the arguments).
package channel;

import app.media.MultiHolder;

import result.Result;

public interface MethodCallHandler {
    void onMethodCall(MultiHolder call, Result result);
}
