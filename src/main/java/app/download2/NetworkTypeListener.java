package app.download2;

/**
 * Told the type of the active network (a ConnectivityManager type, -1 without one) before the
 * offline licence of a download is fetched over it.
 */
public interface NetworkTypeListener {
    void onNetworkType(int type);
}
