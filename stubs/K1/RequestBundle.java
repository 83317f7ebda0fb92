// Stand-in for media3-session's MediaSession.ControllerInfo in its readable form: only the members the code calls.
package K1;

public final class RequestBundle {
    public int controllerVersion;
    public app.media.control.ClientCallback callback;
}
