/*
 * Reports a network load failure as an IOException that carries a failure type, an HTTP response
 * code, a URL and an extra integer. It also carries a retryable flag that RetryPolicy checks.
 */
package app.playback;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

public final class NetworkLoadException extends IOException {

    public final int failureType;
    public final int responseCode;
    public final String url;
    public final int extra;
    public final boolean retryable;

    /**
     * The response code is left at -1, so failures built this way are retryable.
     */
    public NetworkLoadException(int failureType, Exception cause) {
        this(failureType, -1, null, -1, cause);
    }

    public NetworkLoadException(int failureType, int responseCode, String url, int extra, Exception cause) {
        super(cause);
        this.failureType = failureType;
        this.responseCode = responseCode;
        this.url = url;
        this.extra = extra;
        // Only failures without a response code are retried.
        this.retryable = responseCode <= 0;
    }

    /**
     * TLS handshake failures are fixed to type 2 and not retryable, even though their response
     * code is -1.
     */
    public NetworkLoadException(SSLHandshakeException exception) {
        super(exception);
        this.failureType = 2;
        this.responseCode = -1;
        this.url = null;
        this.extra = -1;
        this.retryable = false;
    }
}
