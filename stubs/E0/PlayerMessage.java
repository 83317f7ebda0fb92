// Stand-in for media3's PlayerMessage (androidx.media3.exoplayer.PlayerMessage): only the members the code calls.
package E0;

/**
 * Records delivery but drops the processed flag that media3's markAsProcessed keeps.
 */
public final class PlayerMessage {
    public final Target messageTarget;
    public final int windowIndex;
    public final long positionMs;
    boolean delivered;

    public PlayerMessage(Target messageTarget, int windowIndex, long positionMs) {
        this.messageTarget = messageTarget;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    public synchronized void markDelivered(boolean processed) {
        delivered = true;
        notifyAll();
    }

    public interface Target {
        void handleMessage(int windowIndex, long positionMs) throws PlaybackException;
    }
}
