// Stand-in for media3's NetworkTypeObserver (androidx.media3.common.util.NetworkTypeObserver): only the members the code calls.
package util;

public final class NetworkTypeReporter {
    public int networkType;

    public static void report(int networkType, NetworkTypeReporter observer) {
        observer.networkType = networkType;
    }
}
