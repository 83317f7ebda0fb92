// Stand-in for media3-session's in-process controller callback: only the members the code calls.
package K1;

public final class b0_2 implements m_2 {
    @Override
    public void z0(int sequence, android.os.Bundle connectionResult) {
    }

    @Override
    public void g() {
    }
}
