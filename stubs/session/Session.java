// Stand-in for a media3-session task interface: only the members the code calls.
package session;

public interface Session {
    default Object fetchOnce(K1.ServiceManager serviceManager, K1.RequestBundle controller, int sequence) {
        return null;
    }
}
