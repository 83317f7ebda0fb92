// Stand-in for media3's PlaybackParameters (androidx.media3.common.PlaybackParameters): only the members the code calls.
package v0;

public final class PlaybackParameters {
    public static final PlaybackParameters d = new PlaybackParameters(1.0f, 1.0f);
    public static final String e = "0";
    public static final String f = "1";

    public final float a;
    public final float b;

    public PlaybackParameters(float speed, float pitch) {
        this.a = speed;
        this.b = pitch;
    }
}
