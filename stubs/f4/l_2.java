// Stand-in for Play Integrity's verdict opt-out set under its shrunk name: y is the empty opt-out.
package f4;

public final class l_2 {
    public static final l_2 y = new l_2();
}
