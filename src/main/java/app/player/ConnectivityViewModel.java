/*
 * Publishes a Boolean connectivity flag as LiveData. When it gains observers, onActive computes
 * the current value and then registers a mode-0 SwitchingNetworkCallback, which posts true on
 * onAvailable and false on onLost. onInactive unregisters that same callback. connectivityManager
 * is not set in this class and must be assigned before the LiveData first becomes active.
 */
package app.player;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.lifecycle.LiveData;

import checks.ArgChecker;

public final class ConnectivityViewModel extends LiveData {
    /**
     * Must be non-null before onActive or refreshState runs.
     */
    public ConnectivityManager connectivityManager;
    /**
     * Replaced on every onActive and read by onInactive to unregister; it stays null until the
     * first activation.
     */
    public SwitchingNetworkCallback networkCallback;
    @Override
    public final void onActive() {
        // Computes a value before any callback fires, so new observers get a value right away.
        refreshState();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityManager manager = this.connectivityManager;
            // Mode 0 makes the callback post its results back onto this LiveData.
            SwitchingNetworkCallback callback = new SwitchingNetworkCallback(this, 0);
            this.networkCallback = callback;
            manager.registerDefaultNetworkCallback(callback);
            return;
        }else{
            // Older platforms have no default-network callback, so listen to cellular and Wi-Fi explicitly.
            NetworkRequest request = new NetworkRequest.Builder().addTransportType(0).addTransportType(1).build();
            ConnectivityManager manager = this.connectivityManager;
            SwitchingNetworkCallback callback = new SwitchingNetworkCallback(this, 0);
            this.networkCallback = callback;
            manager.registerNetworkCallback(request, callback);
            return;
        }
    }
    @Override
    public final void onInactive() {
        ConnectivityManager manager = this.connectivityManager;
        SwitchingNetworkCallback callback = this.networkCallback;
        if (callback != null) {
            manager.unregisterNetworkCallback(callback);
        } else {
            // Reached only if onInactive runs before any onActive; throw null raises
            // NullPointerException so the method cannot go on.
            ArgChecker.throwUninitialized("connectivityManagerCallback");
            throw null;
        }
    }
    public final void refreshState() {
        NetworkInfo networkInfo = this.connectivityManager.getActiveNetworkInfo();
        // A first, coarse value; the branch below may post a second one, and LiveData dispatches
        // only the last value posted before the main thread runs.
        postValue(Boolean.valueOf(networkInfo != null && networkInfo.isConnected()));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
            if(activeNetworkInfo != null){
                // Needs the network to be connected and of Wi-Fi or mobile type; for example, a
                // connected network of another type posts false.
                postValue(Boolean.valueOf(activeNetworkInfo.isConnected() && (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE)));
            }else{
                postValue(Boolean.FALSE);
            }
        }else{
            Network network = this.connectivityManager.getActiveNetwork();
            // With no active network on these versions, nothing more is posted and the coarse
            // value above stands.
            if(network != null){
                NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(network);
                if(networkCapabilities != null){
                    // True when the network has cellular or Wi-Fi transport, the same pair the
                    // request in onActive listens for.
                    postValue(Boolean.valueOf(networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1)));
                }else{
                    postValue(Boolean.FALSE);
                }
            }
        }
    }
}
