// Stand-in for one of the library's states held by common.EventListener's state holder.
package playerstate;

public final class PlaybackStateOther extends PlayerState {
    public PlaybackStateOther(int priority) {
        super(priority);
    }
}
