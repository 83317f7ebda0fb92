// Stand-in for Cast's RemoteMediaClient request-tracker callback (com.google.android.gms.cast.internal): a request completed or was replaced.
package app.cast;

public interface ClientListener {
    void onRequestCompleted(String requestType, long requestId, int statusCode, ResponseInfo response, long position, long duration);

    void onRequestReplaced(String requestType, long requestId, long position, long duration);
}
