// Stand-in for media3's AudioSink.AudioTrackConfig (androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig): the code only passes it on.
package G0;

public final class PendingEvent {
}
