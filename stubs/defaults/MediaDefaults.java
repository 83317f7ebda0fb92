// Stand-in for media3's MediaItem.DEFAULT_MEDIA_ID (androidx.media3.common.MediaItem): only the member the code reads.
package defaults;

public final class MediaDefaults {
    public static final String defaultMediaId = "";

    private MediaDefaults() {
    }
}
