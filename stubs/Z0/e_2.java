// Stand-in for a media3 video pipeline counter: the pending count and what runs when it reaches zero.
package Z0;

public final class e_2 {
    public int k;
    public Listener c;

    public interface Listener {
        void a();
    }
}
