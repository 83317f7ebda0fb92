/*
 * Binder interface with one remote call that returns an a_2 result and may throw RemoteException.
 */
package app.tracks;

import android.os.IInterface;
import android.os.RemoteException;

import p3.a_2;

public interface RemoteTrackService extends  IInterface  {
   a_2 getRemoteResult() throws RemoteException;
}
