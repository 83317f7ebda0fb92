// Stand-in for media3-session's IMediaController: only the members the code calls.
package K1;

import android.os.Bundle;
import android.os.RemoteException;

public interface m_2 {
    void z0(int sequence, Bundle connectionResult) throws RemoteException;

    void g() throws RemoteException;
}
