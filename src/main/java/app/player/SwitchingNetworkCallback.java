/*
 * Network callback whose reaction is chosen by a mode fixed at construction, with the owner cast
 * to the type that mode expects. Mode 0 posts connectivity booleans to a ConnectivityViewModel.
 * Mode 1 keeps a NetworkMonitor's active-network and detail collections in step under that
 * monitor's lock, then notifies it outside the lock. Mode 2 recomputes a NetworkStateTracker's
 * state. Any event a mode does not handle falls through to the platform's default callback.
 */
package app.player;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import logging.Logger;
import app.network.NetworkStateTracker;
import app.network.NetworkStates;
import checks.ArgChecker;

import com.google.android.gms.internal.cast.NetworkMonitor;

/**
 * One callback class shared by three owners: mode 0 feeds a {@link ConnectivityViewModel},
 * mode 1 a {@link NetworkMonitor}, any other mode a {@link NetworkStateTracker}.
 */
public final class SwitchingNetworkCallback extends ConnectivityManager.NetworkCallback {
    private final void handleNetwork(Network network) {}    private final int mode;
    /**
     * Cast on each event according to mode; an owner of the wrong type throws ClassCastException.
     */
    private final Object owner;


    public SwitchingNetworkCallback(Object owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onAvailable(Network network) {
        switch (mode) {
            case 0:
                ArgChecker.checkParameterNotNull(network, "network");
                ((ConnectivityViewModel) this.owner).postValue(Boolean.TRUE);
                break;
            case 1:
                // Mode 1 ignores availability; in this class its collections change only on
                // link-property updates, on loss and when all networks are unavailable.
                break;
            default:
                super.onAvailable(network);
                break;
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (mode) {
            case 0:
                ArgChecker.checkParameterNotNull(network, "network");
                ((ConnectivityViewModel) this.owner).postValue(Boolean.FALSE);
                break;
            case 1:
                NetworkMonitor monitor = (NetworkMonitor) this.owner;
                // The check and the removal happen under the monitor's lock; the notification
                // below runs after the lock is released.
                synchronized (monitor.lock) {
                    // If either collection is null, the method returns early and nothing is
                    // notified.
                    if (monitor.networkDetails == null || monitor.activeNetworks == null) {
                        return;
                    }
                    NetworkMonitor.LOGGER.debug("the network is lost");
                    // Details are dropped only for a network that was being tracked; an unknown
                    // network leaves them untouched, but the notification still runs.
                    if (monitor.activeNetworks.remove(network)) {
                        monitor.networkDetails.remove(network);
                    }
                }
                monitor.notifyNetworksChanged();
                break;
            default:
                ArgChecker.checkParameterNotNull(network, "network");
                Logger.get().debug(NetworkStates.TAG, "Network connection lost");
                NetworkStateTracker tracker = (NetworkStateTracker) this.owner;
                // Recomputes the state from the tracker's connectivity manager rather than setting
                // it straight from the lost network.
                tracker.setState(NetworkStates.activeNetworkState(tracker.connectivityManager));
                break;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (mode) {
            // Only mode 2 reacts here; modes 0 and 1 fall through to the default.
            case 2:
                ArgChecker.checkParameterNotNull(network, "network");
                ArgChecker.checkParameterNotNull(networkCapabilities, "capabilities");
                Logger logger = Logger.get();
                logger.debug(NetworkStates.TAG, "Network capabilities changed: " + networkCapabilities);
                NetworkStateTracker tracker = (NetworkStateTracker) this.owner;
                tracker.setState(NetworkStates.activeNetworkState(tracker.connectivityManager));
                break;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                break;
        }
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        switch (mode) {
            case 1:
                ((NetworkMonitor) this.owner).updateNetwork(network, linkProperties);
                break;
            default:
                super.onLinkPropertiesChanged(network, linkProperties);
                break;
        }
    }

    @Override
    public void onUnavailable() {
        switch (mode) {
            case 1:
                NetworkMonitor monitor = (NetworkMonitor) this.owner;
                synchronized (monitor.lock) {
                    if (monitor.networkDetails == null || monitor.activeNetworks == null) {
                        return;
                    }
                    NetworkMonitor.LOGGER.debug("all networks are unavailable.");
                    // Clears both collections together under the lock, so they stay consistent
                    // with each other.
                    monitor.networkDetails.clear();
                    monitor.activeNetworks.clear();
                }
                // Notifies after the lock is released, just as onLost does.
                monitor.notifyNetworksChanged();
                break;
            default:
                super.onUnavailable();
                break;
        }
    }
}
