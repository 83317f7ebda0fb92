// Stand-in for media3-session's MediaController.Builder connect lambda: starts the controller's connection.
package K1;

public final class u_2 implements Runnable {
    public final z_2 future;
    public final x_2 controller;

    public u_2(z_2 future, x_2 controller, int kind) {
        this.future = future;
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.connect();
    }
}
