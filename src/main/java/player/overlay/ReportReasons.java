package player.overlay;

import com.ralronia.aegis.R;

/**
 * The six reasons a viewer can pick in the feedback dialog, as string resource ids.
 */
public final class ReportReasons {
    /**
     * The pick order follows this array, so index 5 is the other reason.
     */
    public static final Integer[] labelIds = {R.string.report_reason_video, R.string.report_reason_audio,
            R.string.report_reason_buffering, R.string.report_reason_captions, R.string.report_reason_quality,
            R.string.report_reason_other};

    private ReportReasons() {
    }
}
