// Stand-in for media3's SntpClient load callback (androidx.media3.exoplayer.util.SntpClient): only the members the code calls.
package sync;

import java.io.IOException;

public class SyncLoadCallback {
    public Listener listener;

    public void onSynced() {
    }

    public interface Listener {
        void onFailure(IOException error);
    }
}
