// Stand-in for AndroidX media's IMediaSession binder: only the members the code calls.
package L1;

import android.os.RemoteException;

public interface ServiceBinder {
    void register(CallbackWrapper callback) throws RemoteException;
}
