// Stand-in for media3-session's MediaSessionImpl.RemoteControllerTask: only the members the code calls.
package K1;

import android.os.RemoteException;

public interface F0_2 {
    void b(w0_2 controller, int sequence) throws RemoteException;
}
