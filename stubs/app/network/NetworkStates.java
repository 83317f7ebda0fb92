// Stand-in for WorkManager's NetworkState and NetworkStateTrackerKt.getActiveNetworkState (androidx.work.impl.constraints).
package app.network;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public final class NetworkStates {
    public static final String TAG = logging.Logger.forTag("NetworkStateTracker");
    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    public final boolean notRoaming;

    public NetworkStates(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    public static NetworkStates activeNetworkState(ConnectivityManager manager) {
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        boolean connected = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        boolean validated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // With no active network this reports not roaming, unlike WorkManager, which reports
        // roaming.
        boolean notRoaming = capabilities == null || capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        return new NetworkStates(connected, validated, manager.isActiveNetworkMetered(), notRoaming);
    }
}
