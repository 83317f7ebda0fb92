// Stand-in for media3's DecoderReuseEvaluation (androidx.media3.exoplayer.DecoderReuseEvaluation): the code only passes it on.
package E0;

public final class h_2 {
}
