// Stand-in for Cast's RemoteMediaClient.ProgressListener (com.google.android.gms.cast.framework.media.RemoteMediaClient.ProgressListener).
package remote;

public interface ProgressCallback {
    void onProgress(long position, long duration);
}
