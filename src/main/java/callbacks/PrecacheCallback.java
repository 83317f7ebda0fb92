package callbacks;

import app.fetch.FetchListener;

import cache.CacheManager;

import android.util.Log;

import org.json.JSONException;

/**
 * Receives the meta fetched for a pre-caching request and hands it to the cache manager; a failed
 * fetch only logs, the media is then loaded from the network as usual.
 */
public final class PrecacheCallback implements FetchListener {
    public final CacheManager manager;
    public final String mediaId;
    public final int kind;
    public final boolean handled;

    public PrecacheCallback(CacheManager manager, String mediaId, int kind, boolean handled) {
        this.manager = manager;
        this.mediaId = mediaId;
        this.kind = kind;
        this.handled = handled;
    }

    @Override
    public void onSuccess(Object requestTag, String responseBody, long elapsedTime, String url, String acceptLanguage) {
        try {
            // The meta URL and Accept-Language become the lookup key, so they must be the ones the
            // later load will use.
            manager.preCache(mediaId, responseBody, url, acceptLanguage);
        } catch (JSONException | RuntimeException e) {
            Log.e("CacheManager", "pre-cache of " + mediaId + ": " + Log.getStackTraceString(e));
        }
    }

    @Override
    public void onRetry(int statusCode, String url, boolean cronetAvailable) {
    }

    @Override
    public void onFailure(Object requestTag, int responseCode, String errorBody, Exception exception, String url, String acceptLanguage) {
        // Only the status is logged; pre-caching is not retried.
        Log.e("CacheManager", "meta of " + mediaId + " not fetched: " + responseCode);
    }
}
