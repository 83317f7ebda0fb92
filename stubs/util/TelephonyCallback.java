// Stand-in for media3's NetworkTypeObserver.Api31.DisplayInfoCallback: only the members the code calls.
package util;

public final class TelephonyCallback extends android.telephony.TelephonyCallback {
    public final NetworkTypeReporter reporter;

    public TelephonyCallback(NetworkTypeReporter reporter) {
        this.reporter = reporter;
    }
}
