// Stand-in for Cast's RemoteMediaClient.Callback (com.google.android.gms.cast.framework.media.RemoteMediaClient.Callback) under the names the code uses.
package remote;

public abstract class CastSessionAdapter {
    public void onBuffering() {}
    public void onMuted() {}
    public void onSessionStarting() {}
    public void onSessionSuspended() {}
    public void onUpdate() {}
}
