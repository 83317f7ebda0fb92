// Stand-in for media3-session's SessionResult: only the members the code calls.
package K1;

public final class G1_2 {
    public final int a;

    public G1_2(int resultCode) {
        this.a = resultCode;
    }
}
