// Stand-in for media3-session's MediaSessionLegacyStub.SessionTask: only the members the code calls.
package K1;

public interface P0_2 {
    void d(x0_2 controller);
}
