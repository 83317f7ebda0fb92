/*
 * Receives MetaFetcher results on the thread that called start: retry notices first, then a
 * success or failure report.
 */
package app.fetch;

public interface FetchListener {
    void onFailure(Object requestTag, int responseCode, String errorBody, Exception exception, String url, String acceptLanguage);

    void onRetry(int statusCode, String url, boolean cronetAvailable);

    void onSuccess(Object requestTag, String responseBody, long elapsedTime, String url, String acceptLanguage);
}
