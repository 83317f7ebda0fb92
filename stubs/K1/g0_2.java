// Stand-in for a media3-session session-task runnable: only the members the code calls.
package K1;

public final class g0_2 implements Runnable {
    public final o0_2 session;
    public final x0_2 controller;
    public final Runnable task;

    public g0_2(o0_2 session, x0_2 controller, Runnable task) {
        this.session = session;
        this.controller = controller;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
