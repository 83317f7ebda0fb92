// Stand-in for Flutter's FlutterInjector.NamedThreadFactory (io.flutter.FlutterInjector): numbers the worker threads it makes.
package concurrency;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public int threadCount;

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("flutter-worker-" + threadCount++);
        return thread;
    }
}
