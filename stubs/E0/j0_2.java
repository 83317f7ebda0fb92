// Stand-in for media3's MediaSourceList (androidx.media3.exoplayer.MediaSourceList): only the members the code calls.
package E0;

public final class j0_2 {
    public Object i;
    public Object j;
}
