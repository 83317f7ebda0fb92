// Stand-in for a merged media3 class: media3-session's CacheBitmapLoader (u: the bitmap loader it caches for) and
// the holders of an event dispatcher in u.
package A2;

public final class l_2 {
    public final Object u;

    public l_2(B0.k_2 bitmapLoader) {
        this.u = bitmapLoader;
    }
}
