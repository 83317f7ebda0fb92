// Stand-in for media3's ExoPlayerImpl state as the code reads it: the playlist's media metadata.
package E0;

import v0.MediaMetadata;

public final class PlaybackState {
    public Playlist playlist;

    public static final class Playlist {
        public MediaMetadata metadata;
    }
}
