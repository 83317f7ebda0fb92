// Stand-in for media3-session's MediaSessionImpl in its readable form: only the members the code calls.
package K1;

public final class ServiceManager {
    public LayoutHolder currentLayout;
    private boolean stopped;

    public Object handleRequest(RequestBundle scope, ClientInfo info) {
        return com.google.common.util.concurrent.Futures.immediateFuture(new SessionResultCode(-6));
    }

    public boolean isStopped() {
        return stopped;
    }
}
