// Stand-in for Play Integrity's verdict opt-out constants under its shrunk name.
package f4;

public final class j {
    public static final int u = 0;
}
