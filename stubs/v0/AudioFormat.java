// Stand-in for media3's AudioSink.AudioTrackConfig built from a Format: only the members the code calls.
package v0;

public final class AudioFormat {
    public final Format format;
    public final String mime;

    public AudioFormat(Format format) {
        this.format = format;
        this.mime = format.m;
    }
}
