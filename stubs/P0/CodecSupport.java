// Stand-in for media3's MediaCodecUtil.MediaCodecListCompat: only the members the code calls.
package P0;

import android.media.MediaCodecInfo;

public interface CodecSupport {
    default int getCodecCount() {
        // Reports no codecs; media3's lists count the device's codecs.
        return 0;
    }

    default MediaCodecInfo getCodecInfo(int index) {
        return null;
    }

    default boolean isSupported() {
        return false;
    }

    default boolean requiresFeature(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }

    default boolean supportsFeature(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }
}
