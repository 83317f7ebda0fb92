// Stand-in for a media3-session listener event lambda of MediaControllerImplBase: only the members the code calls.
package K1;

public final class B_2 {
    public final Q_2 controller;
    public final int kind;

    public B_2(Q_2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }
}
