// Stand-in for AndroidX media's MediaBrowserServiceCompat.Result: only the members the code calls.
package compat;

public class PendingResult {
    public void sendResult(Object result) {
    }

    public void sendError() {
    }
}
