// Stand-in for media3-session's MediaSession.ControllerCb in its readable form: only the members the code calls.
package app.media.control;

import android.os.RemoteException;

public interface ClientCallback {
    void onLayoutChanged(int sequence, Object layout) throws RemoteException;
}
