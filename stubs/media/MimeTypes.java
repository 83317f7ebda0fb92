// Stand-in for media3's MimeTypes (androidx.media3.common.MimeTypes): only the members the code calls.
package media;

public final class MimeTypes {
    public static String normalize(String mimeType) {
        return mimeType == null ? null : mimeType.toLowerCase(java.util.Locale.ROOT);
    }
}
