// Stand-in for AndroidX media's MediaControllerCompat.Callback: only the members the code calls.
package K1;

import android.os.Handler;

public class ControllerCallback {
    public final L1.CallbackStub stub = new L1.CallbackStub(this);
    public L1.CallbackWrapper wrappedCallback;
    public Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void dispatchEvent(int what, Object obj, android.os.Bundle data) {
    }
}
