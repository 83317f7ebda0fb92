// Stand-in for media3's TrackGroup (androidx.media3.common.TrackGroup): only the members the code calls.
package v0;

public final class TrackGroup {
    public final int a;
    public final String b;
    public final int c;
    public final Format[] d;

    public TrackGroup(String id, int type, Format... formats) {
        this.a = formats.length;
        this.b = id;
        this.c = type;
        this.d = formats;
    }
}
