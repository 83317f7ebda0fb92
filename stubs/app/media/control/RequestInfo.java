// Stand-in for media3-session's MediaSession: only the members the code calls.
package app.media.control;

public abstract class RequestInfo {
    public abstract Object getPlayer();
}
