// Stand-in for media3-session's MediaControllerImplBase.RemoteSessionTask: only the members the code calls.
package K1;

import android.os.RemoteException;

public interface M_2 {
    void h(o_2 session, int sequence) throws RemoteException;
}
