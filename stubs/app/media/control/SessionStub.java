// Stand-in for media3-session's MediaSessionStub: only the members the code calls.
package app.media.control;

public final class SessionStub {
    public final dispatch.ControllerManager controllers = new dispatch.ControllerManager();
}
