// Stand-in for a merged media3-session runnable: only the members the code calls.
package dispatch;

public final class CallbackRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public CallbackRunnable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (first instanceof com.google.common.util.concurrent.SettableFuture) {
            ((Runnable) second).run();
            ((com.google.common.util.concurrent.SettableFuture) first).set(third);
        }
    }
}
