// Stand-in for a merged class: the handler Flutter's navigation channel sets by default (every call answered with null)
// and the companion object of the SDK's CacheManager (its creation lock).
package plugin;

import app.media.MultiHolder;

import channel.MethodCallHandler;

import result.Result;

public final class ClearDrmPlugin implements MethodCallHandler {
    @Override
    public void onMethodCall(MultiHolder call, Result result) {
        result.success(null);
    }
}
