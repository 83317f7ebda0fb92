package app.util;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;

import app.player.ErrorRegistry;
import app.player2.MediaItem;

import com.ralronia.aegis.R;

import java.util.Locale;

import v0.Format;

/**
 * Text for the player controls: times shown as m:ss or h:mm:ss, and the label and icon of each
 * named menu entry.
 */
public final class Formatter {

    private Formatter() {
    }

    public static String formatTime(int millis) {
        // Negative input shows as zero. For example, 3725000 ms gives "1:02:05", and 65000 ms
        // gives "01:05".
        int totalSeconds = Math.max(0, millis) / 1000;
        int hours = totalSeconds / 3600;
        // Minutes wrap at 60 because whole hours are shown separately.
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        // Locale.US keeps the digits ASCII whatever the device locale.
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static String getLabel(Context context, String entry) {
        // A null entry throws NullPointerException because of the String switch. An unknown entry
        // is shown as its own key.
        switch (entry) {
            case "speed": return context.getString(R.string.vdo_menu_speed);
            case "captions": return context.getString(R.string.vdo_captions);
            case "quality": return context.getString(R.string.vdo_quality);
            case "chapters": return context.getString(R.string.vdo_chapters);
            case "captionSearch": return context.getString(R.string.vdo_caption_search);
            case "saveOffline": return context.getString(R.string.vdo_save_offline);
            case "clearOfflineVideos": return context.getString(R.string.vdo_menu_clear_offline);
            case "feedback": return context.getString(R.string.feedback_about_player);
            case "aboutPlayer": return context.getString(R.string.vdo_menu_about);
            default: return entry;
        }
    }

    public static int getIconResource(String entry) {
        // Unknown entries get the generic menu icon. Feedback and aboutPlayer share one icon.
        switch (entry) {
            case "speed": return R.drawable.vdo_ic_settings;
            case "captions": return R.drawable.vdo_ic_captions;
            case "quality": return R.drawable.vdo_ic_quality;
            case "chapters": return R.drawable.vdo_ic_chapters;
            case "captionSearch": return R.drawable.vdo_ic_search;
            case "saveOffline": return R.drawable.vdo_ic_download;
            case "clearOfflineVideos": return R.drawable.vdo_ic_offline_saved;
            case "feedback": case "aboutPlayer": return R.drawable.ic_action_about;
            default: return R.drawable.vdo_ic_menu;
        }
    }

    /** The locale of the device as a language tag, the default Accept-Language of meta requests. */
    public static String defaultLanguage(Context context) {
        // Only the first locale of the device list is used, as a BCP 47 tag such as "en-US".
        return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }

    /** The download size of a rendition of this bitrate (bits/s) over seconds, in MB. */
    public static String formatSize(int bitrate, long seconds) {
        // The double cast keeps bitrate × seconds from overflowing int. For example, 2,000,000 b/s
        // for 60 s is 15,000,000 bytes, shown as "14.3 MB".
        return String.format(Locale.US, "%.1f MB", bitrate * (double) seconds / 8 / (1024 * 1024));
    }

    /** A UI text in the player's chosen language, else the app's resource text. */
    public static String getLocalized(int resId, Context context, String key) {
        // The resource text is resolved on every call because it is the default passed for the
        // key.
        return ErrorRegistry.getInstance(context).getString(key, context.getString(resId));
    }

    /** Whether a decoder of this device plays the video rendition at its size. */
    public static boolean isSupported(Context context, Format format) {
        if (format.m == null) {
            return false;
        }
        // The MIME type is compared case-insensitively, and encoders are skipped.
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(format.m)) {
                    MediaCodecInfo.VideoCapabilities video = info.getCapabilitiesForType(type).getVideoCapabilities();
                    // A matching decoder counts as supporting the rendition when it has no video
                    // capabilities or the rendition has no positive width and height.
                    if (video == null || format.s <= 0 || format.t <= 0 || video.isSizeSupported(format.s, format.t)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The init params an engine put in the item's metadata extras ("vdoInitParams"), or null. */
    public static MediaItem toDescriptor(v0.MediaItem item) {
        Bundle extras = item.d == null ? null : item.d.I;
        String encoded = extras == null ? null : extras.getString("vdoInitParams");
        if (encoded == null) {
            return null;
        }
        // Flag 0 is the default Base64 alphabet. Malformed input throws IllegalArgumentException.
        byte[] bytes = Base64.decode(encoded, 0);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the data position at the end, so it is rewound before reading.
            parcel.setDataPosition(0);
            return parcel.readParcelable(MediaItem.class.getClassLoader());
        } finally {
            // The parcel is recycled even when reading the parcelable throws.
            parcel.recycle();
        }
    }
}
