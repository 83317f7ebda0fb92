// Stand-in for media3's MediaItem.RequestMetadata (androidx.media3.common.MediaItem.RequestMetadata): only the members the code calls.
package media;

public final class RequestMetadata {
    public static final RequestMetadata EMPTY = new RequestMetadata();
}
