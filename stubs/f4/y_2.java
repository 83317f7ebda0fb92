// Stand-in for Play Core's service-task wrapper under its shrunk name: keeps the task pending while its request runs.
package f4;

public final class y_2 implements Runnable {
    public final c_2 manager;
    public final A3.f_2 source;
    public final Runnable request;

    public y_2(c_2 manager, A3.f_2 source, A3.f_2 listener, Runnable request) {
        this.manager = manager;
        this.source = source;
        this.request = request;
    }

    @Override
    public void run() {
        synchronized (manager.f) {
            manager.e.add(source);
        }
        request.run();
        synchronized (manager.f) {
            manager.e.remove(source);
        }
    }
}
