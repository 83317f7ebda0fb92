// Stand-in for media3-session's MediaSessionStub.SessionTask: only the members the code calls.
package K1;

public interface m1_2 {
    Object e(o0_2 session, x0_2 controller, int sequence);
}
