// Stand-in for one of the library's states held by common.EventListener's state holder.
package playerstate;

public final class PlaybackStateIdle extends PlayerState {
    public PlaybackStateIdle(int priority) {
        super(priority);
    }
}
