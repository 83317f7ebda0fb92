// Stand-in for media3-session's session-handler executor: only the members the code calls.
package K1;

import java.util.concurrent.Executor;

public final class m0_2 implements Executor {
    public final o0_2 session;

    public m0_2(o0_2 session, int kind) {
        this.session = session;
    }

    @Override
    public void execute(Runnable command) {
        session.l.post(command);
    }
}
