// Stand-in for WorkManager's SettableFuture (androidx.work.impl.utils.futures.SettableFuture): value, set, setException, complete,
// and listeners run on their executors once it is done.
package app.futures;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ResultFuture implements Future<Object> {
    public volatile Object value;
    private final CountDownLatch done = new CountDownLatch(1);
    private final ArrayList<Object[]> listeners = new ArrayList<>();

    /**
     * A null result leaves value null, so isDone stays false and a later set, setException or
     * cancel still succeeds, though get no longer blocks; AbstractFuture instead keeps null as a
     * completed value.
     */
    public boolean set(Object result) {
        return finish(result);
    }

    public boolean setException(Throwable failure) {
        return finish(new Failure(failure));
    }

    public boolean complete(Future<?> future) {
        try {
            return set(future.get());
        } catch (ExecutionException e) {
            return setException(e.getCause());
        } catch (InterruptedException e) {
            return setException(e);
        }
    }

    public void addListener(Runnable listener, Executor executor) {
        synchronized (listeners) {
            if (value == null) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    private boolean finish(Object result) {
        ArrayList<Object[]> toRun;
        synchronized (listeners) {
            if (value != null) {
                return false;
            }
            value = result;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        done.countDown();
        for (Object[] entry : toRun) {
            ((Executor) entry[1]).execute((Runnable) entry[0]);
        }
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return finish(new CancelledMarker());
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancelledMarker;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private Object result() throws ExecutionException {
        if (value instanceof Failure) {
            throw new ExecutionException(((Failure) value).cause);
        }
        if (value instanceof CancelledMarker) {
            throw new java.util.concurrent.CancellationException();
        }
        return value;
    }

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
