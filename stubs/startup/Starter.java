// Stand-in for a library component that a merged BroadcastReceiver starts on a fresh (not sticky) broadcast (origin not visible in
// the code).
package startup;

public interface Starter {
    void start();
}
