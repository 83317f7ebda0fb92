// Stand-in for media3's DecoderCounters (androidx.media3.exoplayer.DecoderCounters): the code only locks on it.
package E0;

public final class g_2 {
}
