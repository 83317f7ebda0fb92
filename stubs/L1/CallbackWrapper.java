// Stand-in for AndroidX media's MediaControllerCompat.Callback compat binder stub: only the members the code calls.
package L1;

public final class CallbackWrapper {
    public final K1.ControllerCallback callback;

    public CallbackWrapper(K1.ControllerCallback callback) {
        this.callback = callback;
    }
}
