// Stand-in for media3's VideoRendererEventListener (androidx.media3.exoplayer.video.VideoRendererEventListener): only the members the code calls.
package video;

import E0.h_2;
import v0.Format;
import v0.VideoSize;

public interface VideoListener {
    void onVideoSizeChanged(VideoSize size);

    void onVideoCodecError(Exception error);

    void onVideoDecoderReleased(String decoderName);

    void onVideoInputFormatChanged(Format format, h_2 evaluation);

    void onRendered(long renderTimeMs, Object output);
}
