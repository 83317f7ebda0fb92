// Stand-in for media3-session's MediaSessionImpl.RemoteControllerTask in its readable form: only the members the code calls.
package K1;

public interface Listener {
    default Object dispatch(ServiceManager repository, RequestBundle scope, int sequence) {
        return null;
    }
}
