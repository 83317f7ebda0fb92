// Stand-in for media3's MediaLoadData (androidx.media3.exoplayer.source.MediaLoadData): only the members the code calls.
package T0;

public final class x_2 {
    public final int a;

    public x_2(int dataType) {
        this.a = dataType;
    }
}
