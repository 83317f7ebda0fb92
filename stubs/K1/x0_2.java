// Stand-in for media3-session's MediaSession.ControllerInfo: only the members the code calls.
package K1;

public final class x0_2 {
    public final L1.k0_2 a;
    public final int c;
    public final w0_2 d;

    public x0_2(L1.k0_2 remoteUserInfo, int interfaceVersion, w0_2 cb) {
        this.a = remoteUserInfo;
        this.c = interfaceVersion;
        this.d = cb;
    }
}
