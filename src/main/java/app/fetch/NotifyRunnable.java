/*
 * Delivers one retry notice from MetaFetcher to its listener on the callback thread. It passes the
 * status code (-1 when no response arrived), the URL and the transport flag, and is dropped once
 * stop() has cleared the listener.
 */
package app.fetch;

public final class NotifyRunnable implements Runnable {
    public final MetaFetcher owner;
    public final int code;
    public final String url;
    public final boolean retry;

    @Override // java.lang.Runnable
    public final void run() {
        MetaFetcher fetcher = owner;
        int statusCode = code;
        String targetUrl = url;
        boolean useCronet = retry;
        synchronized (fetcher) {
            if (fetcher.listener != null) {
                fetcher.listener.onRetry(statusCode, targetUrl, useCronet);
            }
        }
    }

    public NotifyRunnable(MetaFetcher owner, int code, String url, boolean retry) {
        this.owner = owner;
        this.code = code;
        this.url = url;
        this.retry = retry;
    }
}
