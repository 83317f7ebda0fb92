// Stand-in for a class of media3-session that the code names dispatch.ControllerManager: only the members the code calls.
package dispatch;

public class ControllerManager {
}
