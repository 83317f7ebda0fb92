package K4;

/**
 * Receives the outcome of a NetworkRequest2 on the handler's thread: the body on success, a notice
 * before each retry, then the final failure.
 */
public interface EventListener {
    void onMessage(String body);

    /**
     * Comes before each retry, so it can fire several times for one request.
     */
    void onRetry(int responseCode, String url);

    void onFailure(int responseCode, String errorBody, Exception error);
}
