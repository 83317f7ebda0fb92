// Stand-in for media3-session's MediaNotificationManager controller listener: only the members the code calls.
package K1;

public final class s0_2 extends X3.e_2 implements v0.S_2 {
    public final T0_2 t;
    public final e0_2 u;

    public s0_2(T0_2 service, e0_2 session) {
        this.t = service;
        this.u = session;
    }
}
