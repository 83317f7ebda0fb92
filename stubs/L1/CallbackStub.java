// Stand-in for AndroidX media's MediaControllerCompat.Callback platform stub: only the members the code calls.
package L1;

import android.media.session.MediaController;

public final class CallbackStub extends MediaController.Callback {
    public final K1.ControllerCallback callback;

    public CallbackStub(K1.ControllerCallback callback) {
        this.callback = callback;
    }
}
