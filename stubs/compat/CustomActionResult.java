// Stand-in for AndroidX media's MediaBrowserServiceCompat.Result of a custom action: only the members the code calls.
package compat;

public class CustomActionResult extends PendingResult {
}
