// Stand-in for media3's AudioAttributes as the engine-side listener gets it: only the members the code calls.
package media;

public final class PlaybackFormat {
}
