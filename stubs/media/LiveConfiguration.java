// Stand-in for media3's MediaItem.LiveConfiguration (androidx.media3.common.MediaItem.LiveConfiguration): only the members the code calls.
package media;

import live.LiveConfigBuilder;

public final class LiveConfiguration {
    public LiveConfiguration(LiveConfigBuilder builder) {
    }
}
