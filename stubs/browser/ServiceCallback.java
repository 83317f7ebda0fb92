// Stand-in for a class of AndroidX media's MediaBrowserServiceCompat that the code names browser.ServiceCallback: only the members the code calls.
package browser;

public class ServiceCallback {
}
