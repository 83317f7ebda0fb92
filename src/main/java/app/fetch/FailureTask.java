package app.fetch;

import K4.EventListener;

/**
 * Posted by NetworkRequest2 to the caller's thread: with a url it is the notice before a retry,
 * with a body and exception the final failure.
 */
public final class FailureTask implements Runnable {
    public final NetworkRequest2 request;
    public final int responseCode;
    public final String text;
    public final Exception error;
    /**
     * True only from the url constructor; run uses it to choose onRetry over onFailure.
     */
    public final boolean retry;

    public FailureTask(NetworkRequest2 request, int responseCode, String url) {
        this.request = request;
        this.responseCode = responseCode;
        this.text = url;
        this.error = null;
        this.retry = true;
    }

    public FailureTask(NetworkRequest2 request, int responseCode, String errorBody, Exception error) {
        this.request = request;
        this.responseCode = responseCode;
        this.text = errorBody;
        this.error = error;
        this.retry = false;
    }

    @Override
    public void run() {
        // pending is read under the request's lock. A null listener means no one waits, so the
        // task does nothing.
        synchronized (request) {
            EventListener listener = (EventListener) request.pending;
            if (listener == null) {
                return;
            }
            if (retry) {
                listener.onRetry(responseCode, text);
            } else {
                listener.onFailure(responseCode, text, error);
            }
        }
    }
}
