// Stand-in for media3's DecoderReuseEvaluation as app.download2.ActionHandler's constructors name it: never read.
package player;

public final class Clock {
}
