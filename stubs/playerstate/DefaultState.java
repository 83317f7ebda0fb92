// Stand-in for the library's initial state held by common.EventListener's state holder.
package playerstate;

public final class DefaultState extends PlayerState {
    public static final DefaultState INSTANCE = new DefaultState();

    private DefaultState() {
        super(0);
    }
}
