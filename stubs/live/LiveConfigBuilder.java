// Stand-in for media3's MediaItem.LiveConfiguration.Builder (androidx.media3.common.MediaItem.LiveConfiguration.Builder): only the members the code calls.
package live;

public final class LiveConfigBuilder {
}
