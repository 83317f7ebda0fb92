// Stand-in for media3's Player.Events (androidx.media3.common.Player.Events): only the members the code calls.
package v0;

public final class Q_2 {
    public final media.SparseFlags flags;

    public Q_2(media.SparseFlags flags) {
        this.flags = flags;
    }
}
