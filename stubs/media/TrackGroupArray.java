// Stand-in for media3's TrackGroupArray (androidx.media3.exoplayer.source.TrackGroupArray): only the members the code calls.
package media;

public final class TrackGroupArray {
}
