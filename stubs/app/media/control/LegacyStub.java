// Stand-in for media3-session's MediaSessionLegacyStub: only the members the code calls.
package app.media.control;

import android.os.RemoteException;

public final class LegacyStub {
    public final ControllerCallback controllerCallback;
    public final compat.SessionCompat sessionCompat;

    public LegacyStub(ControllerCallback controllerCallback, compat.SessionCompat sessionCompat) {
        this.controllerCallback = controllerCallback;
        this.sessionCompat = sessionCompat;
    }

    public interface ControllerCallback {
        void onPlayerChanged(int sequence, Playable player) throws RemoteException;
    }
}
