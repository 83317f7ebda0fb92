/*
 * Submits a report when the dialog's button is clicked. It builds a JSON payload from the playback
 * info, the otp, the reason chosen by index and the typed comment, sends it from a new background
 * handler thread, and dismisses the dialog.
 */
package app.player;

import app.media.control.ReportCallback;
import app.report.ReportBody;
import app.report.TrackingInfo;
import checks.ArgChecker;
import kotlin.jvm.internal.Ref;

import player.overlay.ReportReasons;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.EditText;

public final class SubmitClickListener implements DialogInterface.OnClickListener {
    public final  String otp;
    public final  Context context;
    public final  Ref.IntRef state;
    public final  String playbackInfo;
    public final  EditText inputField;
    public SubmitClickListener( Context context, Ref.IntRef feedbackForm, EditText editText, String otp, String playbackInfo) {
        this.inputField = editText;
        this.context = context;
         this.playbackInfo = playbackInfo;
         this.otp = otp;
         this.state = feedbackForm;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context context = this.context;
        Ref.IntRef form = this.state;
        EditText editText = this.inputField;
        String otp = this.otp;
        ArgChecker.checkParameterNotNull(otp, "$mOtp");
        String playbackInfo = this.playbackInfo;
        ArgChecker.checkParameterNotNull(playbackInfo, "$mPlaybackInfo");
        // state.element indexes ReportReasons.labelIds; a value outside that array throws
        // ArrayIndexOutOfBoundsException.
        String reason = context.getString(ReportReasons.labelIds[form.element].intValue());
        ArgChecker.checkValueNotNull(reason, "getString(...)");
        String comment = editText.getText().toString();
        String payload =
                "{\"videoID\":\""+playbackInfo+"\",\"trackingInfo\":"+new TrackingInfo(otp, playbackInfo)+",\"report\":"+new ReportBody(reason, comment)+"}";
        HandlerThread thread = new HandlerThread("DefaultRH:NetworkThread");
        thread.start();
        // Each click starts a new HandlerThread; the empty message hands the payload to
        // ReportCallback on that thread, away from the UI thread.
        new Handler(thread.getLooper(), new ReportCallback(payload, 2)).sendEmptyMessage(0);
        // Dismisses right away, without waiting for the report to be sent.
        dialogInterface.dismiss();
    }
}
