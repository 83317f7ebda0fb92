// Stand-in for a library component that a merged BroadcastReceiver releases on its broadcast (origin not visible in the code).
package lifecycle;

public interface Releasable {
    void release();
}
