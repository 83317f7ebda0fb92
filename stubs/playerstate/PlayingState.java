// Stand-in for one of the library's states held by common.EventListener's state holder.
package playerstate;

public final class PlayingState extends PlayerState {
    public PlayingState(int priority) {
        super(priority);
    }
}
