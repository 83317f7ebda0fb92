// Stand-in for Cast's internal network monitor (com.google.android.gms.internal.cast): tracks active networks and tells its listeners.
package com.google.android.gms.internal.cast;

import android.net.LinkProperties;
import android.net.Network;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.cast.Logger;

public final class NetworkMonitor {
    public static final Logger LOGGER = new Logger("NetworkMonitor");
    public final Object lock = new Object();
    public final Map<Network, LinkProperties> networkDetails = new HashMap<>();
    public final Set<Network> activeNetworks = new HashSet<>();
    public final CopyOnWriteArraySet<Runnable> listeners = new CopyOnWriteArraySet<>();

    public void updateNetwork(Network network, LinkProperties linkProperties) {
        synchronized (lock) {
            activeNetworks.add(network);
            networkDetails.put(network, linkProperties);
        }
        notifyNetworksChanged();
    }

    public void notifyNetworksChanged() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
