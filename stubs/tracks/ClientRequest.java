// Stand-in for Cast's RemoteMediaClient requests (com.google.android.gms.cast.framework.media.RemoteMediaClient): pause, stop, play, toggle and status by kind.
package tracks;

public final class ClientRequest implements Runnable {
    public final RemoteClient client;
    public final int kind;

    public ClientRequest(RemoteClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: client.pause(); return;
            case 4: client.stop(); return;
            case 5: client.play(); return;
            case 6: if (client.isPaused()) client.play(); else client.pause(); return;
            default: client.requestStatus();
        }
    }
}
