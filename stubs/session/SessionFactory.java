// Stand-in for a media3-session event dispatcher: only the members the code calls.
package session;

public interface SessionFactory {
    void dispatch(EventKey key, Object listener, boolean handled);
}
