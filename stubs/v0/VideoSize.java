// Stand-in for media3's VideoSize (androidx.media3.common.VideoSize): only the members the code calls.
package v0;

public final class VideoSize {
    public static final VideoSize e = new VideoSize(0, 0, 1.0f);

    public final int width;
    public final int height;
    public final float pixelRatio;

    public VideoSize(int width, int height, float pixelRatio) {
        this.width = width;
        this.height = height;
        this.pixelRatio = pixelRatio;
    }
}
