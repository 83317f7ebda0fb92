// Stand-in for AndroidX media's MediaBrowserServiceCompat.Result of a library request: only the members the code calls.
package L1;

public final class z_2 extends p_2 {
}
