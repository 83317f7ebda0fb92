// Stand-in for Cast's internal network monitor (com.google.android.gms.internal.cast): tracks active networks and tells its listeners.
package com.google.android.gms.internal.cast;

import android.net.LinkProperties;
import android.net.Network;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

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

    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void debug(String message) {
            Log.d(tag, message);
        }
    }
}
