package app.handlers;

import android.os.Handler;
import android.os.Message;

import control.ControlHost;

/**
 * Only what 0 is claimed; other codes return false so other callbacks can take them.
 */
public final class CallbackHandler implements Handler.Callback {
    public final ControlHost owner;

    public CallbackHandler(ControlHost owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        ControlHost owner = this.owner;
        // Messages carrying a payload are rejected; the remaining path always fails under the owner's lock.
        if (message.obj != null) {
            throw new ClassCastException();
        }
        synchronized (owner.target) {
            // Reached only with a null payload and always throws while holding the owner's target
            // lock.
            throw null;
        }
    }
}
