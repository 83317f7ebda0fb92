// Stand-in for the library's state held by common.EventListener's state holder: each state carries a priority.
package playerstate;

public abstract class PlayerState {
    public final int priority;

    protected PlayerState(int priority) {
        this.priority = priority;
    }
}
