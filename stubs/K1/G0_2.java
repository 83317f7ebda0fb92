// Stand-in for a media3-session legacy-stub task lambda: only the members the code calls.
package K1;

public final class G0_2 {
    public final Q0_2 stub;
    public final int kind;

    public G0_2(Q0_2 stub, int kind) {
        this.stub = stub;
        this.kind = kind;
    }
}
