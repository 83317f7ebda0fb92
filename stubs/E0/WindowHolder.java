// Stand-in for media3's ExoPlayerImpl.MediaSourceHolderSnapshot (androidx.media3.exoplayer.ExoPlayerImpl): only the members the code calls.
package E0;

import v0.Timeline;

public final class WindowHolder {
    public Timeline timeline;
}
