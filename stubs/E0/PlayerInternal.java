// Stand-in for media3's ExoPlayerImplInternal (androidx.media3.exoplayer.ExoPlayerImplInternal): the code only null-checks it.
package E0;

public final class PlayerInternal {
}
