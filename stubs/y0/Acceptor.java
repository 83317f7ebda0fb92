// Stand-in for media3's ListenerSet.Event (androidx.media3.common.util.ListenerSet.Event).
package y0;

public interface Acceptor {
    void notifyListener(Object listener);
}
