// Stand-in for media3's MediaSource (androidx.media3.exoplayer.source.MediaSource): only the members the code calls.
package source;

public interface MediaSource {
}
