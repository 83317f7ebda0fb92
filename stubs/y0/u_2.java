// Stand-in for media3's HandlerWrapper (androidx.media3.common.util.HandlerWrapper): only the members the code calls.
package y0;

public interface u_2 {
    boolean c(Runnable runnable);
}
