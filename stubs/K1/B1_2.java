// Stand-in for media3-session's ConnectedControllersManager.ConnectedControllerRecord: only the members the code calls.
package K1;

public final class B1_2 {
    private int sequence;

    public int b() {
        return sequence++;
    }
}
