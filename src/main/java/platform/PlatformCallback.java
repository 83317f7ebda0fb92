package platform;

import app.media.MultiHolder;

import channel.MethodCallHandler;

import result.Result;

/**
 * Guards an object against use from another thread than the one that made it: check() throws there.
 * Made with kind 11 it is also the handler of the "flutter/platform" channel, which answers no method.
 */
public final class PlatformCallback implements MethodCallHandler {
    public final Object target;
    public final int kind;
    /**
     * Captured at construction, so the owner is whatever thread built this object.
     */
    private final Thread thread = Thread.currentThread();

    public PlatformCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public static PlatformCallback create(Object context) {
        // Kind 0 gives a plain thread guard.
        return new PlatformCallback(context, 0);
    }

    public void check() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Accessed from thread " + Thread.currentThread().getName() + ", expected " + thread.getName());
        }
    }

    /**
     * Both aliases run the same check.
     */
    public void checkState() {
        check();
    }

    public void checkThread() {
        check();
    }

    @Override
    public void onMethodCall(MultiHolder call, Result result) {
        // Every call on this channel is answered as not implemented.
        result.notImplemented();
    }
}
