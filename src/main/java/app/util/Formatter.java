package app.util;

import android.content.Context;

import com.ralronia.aegis.R;

import java.util.Locale;

/**
 * Text for the player controls: times shown as m:ss or h:mm:ss, and the label and icon of each
 * named menu entry.
 */
public final class Formatter {

    private Formatter() {
    }

    public static String formatTime(int millis) {
        int totalSeconds = Math.max(0, millis) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static String getLabel(Context context, String entry) {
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
}
