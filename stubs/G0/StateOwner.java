// Stand-in for media3's MediaCodecAudioRenderer (androidx.media3.exoplayer.audio.MediaCodecAudioRenderer): its event dispatcher.
package G0;

import app.media.MultiHolder;

public final class StateOwner {
    public MultiHolder holder;
}
