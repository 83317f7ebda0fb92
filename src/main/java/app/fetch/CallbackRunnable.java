/*
 * Runs one deferred callback posted to a Handler. Kind 0 gives a MetaFetcher's listener the
 * response body and the long stored in time, under the fetcher's lock. Kind 1 hands time and
 * payload to the VideoListener kept as an ApiRequest's secondary object.
 */
package app.fetch;

import app.media.ApiRequest;
import video.VideoListener;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final long time;

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                MetaFetcher fetcher = (MetaFetcher) target;
                String responseBody = (String) payload;
                long extraInfo = time;
                synchronized (fetcher) {
                    // If stop() cleared the listener after this task was posted, nothing is
                    // delivered.
                    if (fetcher.listener != null) {
                        fetcher.listener.onSuccess(fetcher.requestTag, responseBody, extraInfo, fetcher.url, fetcher.acceptLanguage);
                    }
                }
                return;
            default:
                ApiRequest request = (ApiRequest) target;
                VideoListener callback = (VideoListener) request.secondary;
                Object value = payload;
                callback.onRendered(time, value);
                return;
        }
    }

    /**
     * MetaFetcher passes its cumulative totalElapsed as bodySize, so onSuccess receives the total
     * request time across all tries.
     */
    public CallbackRunnable(MetaFetcher fetcher, int status, String body, long bodySize) {
        this.kind = 0;
        this.target = fetcher;
        this.payload = body;
        this.time = bodySize;
    }

    public CallbackRunnable(ApiRequest req, Object response, long status) {
        this.kind = 1;
        this.target = req;
        this.payload = response;
        this.time = status;
    }
}
