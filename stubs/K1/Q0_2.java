// Stand-in for media3-session's MediaSessionLegacyStub: only the members the code calls.
package K1;

public final class Q0_2 {
    public o0_2 h;

    public void V(int command, G0_2 task, L1.k0_2 remoteUserInfo, boolean insert) {
    }
}
