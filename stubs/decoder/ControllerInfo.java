// Stand-in for the media3-session object that a session's getController gives to a custom-layout callback, read for its mode
// (class not identified).
package decoder;

public interface ControllerInfo {
    int mode();
}
