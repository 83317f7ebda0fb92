// Stand-in for media3's BitmapLoader (androidx.media3.common.util.BitmapLoader): the code calls none of its members through it.
package y0;

public interface b_2 {
}
