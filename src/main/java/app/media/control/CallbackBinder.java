/*
 * Wraps a LocalService in an Android Binder and exposes it through the public callback field.
 */
package app.media.control;

import android.os.Binder;

public final class CallbackBinder extends Binder {
    public final LocalService callback;

    public CallbackBinder(LocalService localService) {
        this.callback = localService;
    }
}
