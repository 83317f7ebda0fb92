// Stand-in for media3's MimeTypes (androidx.media3.common.MimeTypes): only the members the code calls.
package media;

public final class MimeTypes {
    public static String normalize(String mimeType) {
        return mimeType == null ? null : mimeType.toLowerCase(java.util.Locale.ROOT);
    }

    public static boolean isVideoType(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public static int getTrackType(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        if (mimeType.startsWith("audio/")) {
            return 1;
        }
        if (isVideoType(mimeType)) {
            return 2;
        }
        if (mimeType.startsWith("text/") || mimeType.startsWith("application/cea-") || mimeType.equals("application/x-subrip")
                || mimeType.equals("application/ttml+xml") || mimeType.equals("application/x-media3-cues")) {
            return 3;
        }
        if (mimeType.startsWith("image/")) {
            return 4;
        }
        // Lacks media3's camera-motion type and registered custom MIME types, so those give -1
        // here.
        return mimeType.equals("application/id3") || mimeType.equals("application/x-emsg") || mimeType.equals("application/x-scte35") ? 5 : -1;
    }
}
