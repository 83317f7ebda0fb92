// Stand-in for media3's Format (androidx.media3.common.Format) as DefaultTrackNameProvider reads it, under readable
// names (v0.Format is the same class under its shrunk names): only the members the code calls.
package app.format;

public final class AudioFormat {
    public int roleFlags;
    public String language;
    public String label;
}
