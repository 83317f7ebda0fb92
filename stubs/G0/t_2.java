// Stand-in for media3's AudioRendererEventListener (androidx.media3.exoplayer.audio.AudioRendererEventListener): only the members the code calls.
package G0;

import E0.h_2;
import v0.Format;

public interface t_2 {
    void n(long positionUs);

    void s(Format format, h_2 evaluation);

    void setSource(String decoderName);
}
