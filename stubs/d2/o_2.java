// Stand-in for a library animation target under its shrunk name (d2.o_2): m ends the animation it drives.
package d2;

public interface o_2 {
    void m();
}
