// Stand-in for media3-session's PlayerWrapper: only the members the code calls.
package K1;

import v0.Timeline;

public final class x1 {
    public boolean S(int command) {
        return false;
    }

    public Timeline l() {
        return Timeline.EMPTY;
    }

    public void r0(int index) {
    }

    public Object X() {
        return null;
    }

    public v0.PlayerCommands w() {
        return null;
    }

    public void t(Object parameters) {
    }
}
