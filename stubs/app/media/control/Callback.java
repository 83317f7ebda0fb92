// Stand-in for media3-session's executor of a session's follow-up tasks: only the members the code calls.
package app.media.control;

import java.util.concurrent.Executor;

public final class Callback implements Executor {
    public final K1.ServiceManager session;

    public Callback(K1.ServiceManager session, int kind) {
        this.session = session;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
