// Stand-in for media3-session's MediaSession.ControllerCb: only the members the code calls.
package K1;

import android.os.RemoteException;

public interface w0_2 {
    default void e(int sequence, String parentId, c0 params) throws RemoteException {
    }
}
