// Stand-in for media3-session's IMediaSession: only the members the code calls.
package K1;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.Surface;

public interface o_2 {
    void L0(int controllerId, int sequence, Bundle trackSelectionParameters) throws RemoteException;

    void N0(int controllerId, int sequence, Bundle playbackParameters) throws RemoteException;

    void D0(int controllerId, int sequence, Surface surface) throws RemoteException;

    void q1(int controllerId, int sequence, Object mediaItems, boolean resetPosition) throws RemoteException;

    void p1(int controllerId, int sequence, Bundle command, Bundle args) throws RemoteException;
}
