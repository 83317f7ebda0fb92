// Stand-in for Cast's RemoteMediaClient request listener (com.google.android.gms.cast.framework.media): told how each request ended.
package app.tracks;

public interface ProgressListener {
    void onResult(String requestType, long requestId, int statusCode, long position, long duration);
}
