// Stand-in for media3-session's MediaController in its readable form: only the members the code calls.
package K1;

public final class SessionController {
    public void rejectConnection() {
    }

    public void acceptConnection() {
    }

    public void runPending() {
    }
}
