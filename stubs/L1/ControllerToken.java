// Stand-in for AndroidX media's MediaSessionCompat.Token as a controller sees it: only the members the code calls.
package L1;

public final class ControllerToken {
}
