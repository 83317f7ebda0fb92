// Stand-in for a media3 renderer event dispatcher's posted event (a lambda that tells the listener): the engine stand-in
// registers no renderer listeners, so there is no one to tell.
package events;

public final class CallbackRunnable implements Runnable {
    public CallbackRunnable(Object dispatcher, Object event, int kind) {
    }

    @Override
    public void run() {
    }
}
