// Stand-in for media3-session's pending media-key-event holder: only the members the code calls.
package K1;

public final class D0_2 {
    public Object b;
    public Object c;
}
