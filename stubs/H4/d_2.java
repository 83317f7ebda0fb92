// Stand-in for a library type under its shrunk name (H4.d_2): the code only creates it, so its role is not visible.
package H4;

public final class d_2 {
    public d_2(int value) {
    }
}
