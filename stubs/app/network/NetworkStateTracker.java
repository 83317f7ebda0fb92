// Stand-in for WorkManager's NetworkStateTracker (androidx.work.impl.constraints.trackers.NetworkStateTracker): the connectivity
// manager and the last network state.
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkStateTracker {
    public final ConnectivityManager connectivityManager;
    public NetworkStates state;

    public NetworkStateTracker(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Unlike WorkManager, this tells no listeners of the change.
     */
    public void setState(NetworkStates state) {
        this.state = state;
    }
}
