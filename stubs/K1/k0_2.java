// Stand-in for media3-session's MediaLibraryServiceLegacyStub: only the members the code calls.
package K1;

public final class k0_2 {
    public final A2.i_2 D;
    public final o0_2 F;
    public final o0_2.Callback C;

    public k0_2(o0_2 session, A2.i_2 connectedControllers) {
        this.F = session;
        this.D = connectedControllers;
        this.C = session.C;
    }
}
