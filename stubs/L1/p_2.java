// Stand-in for AndroidX media's MediaBrowserServiceCompat.Result: only the members the code calls.
package L1;

public class p_2 {
    public void f(Object result) {
    }
}
