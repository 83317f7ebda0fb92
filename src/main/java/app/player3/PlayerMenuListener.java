/*
 * Handles item picks from the player's overflow and option menus. The group code num chooses the
 * action: speed (1), track selection (3, 6), chapter seek (2), or a named action (4). A named
 * action opens a track, speed or chapter menu, the About sheet, the clear-offline or save-offline
 * dialog, caption search, or a feedback form. Dialogs kept in fragment.dialog, and dialog
 * fragments tagged with their class name, are what ConsumerCallback later closes on entering
 * picture-in-picture.
 */
package app.player3;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralronia.aegis.R;

import castui.PlayerActionListener;
import control.ControlHost;
import app.fetch.TrackSelection;
import app.player.ClickDispatcher;
import app.player.DialogShowListener;
import app.player.DismissClickListener;
import app.player.ErrorRegistry;
import app.player.NumberPickerListener;
import app.player.SubmitClickListener;
import app.player.options.TrackItem;
import app.player.options.VdoControlOverlay;
import app.util.Formatter;
import kotlin.jvm.internal.Intrinsics;
import player.model.Chapter;
import player.model.PlayerOption;
import player.model.Track;
import player.overlay.ClearOfflineDialogFragment;
import player.overlay.MenuActionListener;
import player.overlay.OptionSelectorDialog;
import player.overlay.ReportReasons;

import java.util.ArrayList;

public final class PlayerMenuListener implements PlayerActionListener, MenuActionListener {
    public final CalvaRixUiFragment fragment;

    public PlayerMenuListener(CalvaRixUiFragment calvaRixUiFragment) {
        this.fragment = calvaRixUiFragment;
    }

    @Override
    public void onMenuAction(Object obj, int i, Integer num) {
        // Without a player, every menu action is ignored.
        if (this.fragment.player != null) {
            if (1 == num.intValue()) {
                float playbackSpeeds = 1.0f;
                this.fragment.controlView.getClass();
                int size = VdoControlOverlay.playbackSpeeds.size();
                // An index past the speed list falls back to normal speed; with five speeds, i = 2
                // uses the third entry and i = 7 uses 1.0.
                if (size > i) {
                    playbackSpeeds = ((Number) VdoControlOverlay.playbackSpeeds.get(i)).floatValue();
                }
                this.fragment.player.setPlaybackSpeed(playbackSpeeds);
            } else if (3 == num.intValue() && (obj instanceof TrackItem)) {
                // Code 3 selects the picked track, and so does code 6 below; anything other than a
                // TrackItem is ignored.
                this.fragment.player.selectTracks(new Track[]{((TrackItem) obj).track});
            } else if (6 == num.intValue() && (obj instanceof TrackItem)) {
                this.fragment.player.selectTracks(new Track[]{((TrackItem) obj).track});
            } else if (2 == num.intValue() && (obj instanceof Chapter)) {
                // Chapter start times are whole seconds as text, turned into milliseconds: "90"
                // seeks to 90000. Text that is not a number throws NumberFormatException.
                this.fragment.player.seekTo(((long) Integer.parseInt(((Chapter) obj).startTime)) * 1000);
            } else if (4 == num.intValue() && (obj instanceof String) && "captions".contains(obj.toString())) {
                // Named actions match by substring (the action name contains the passed string),
                // and the branches are tried in order, so the first name that contains it wins.
                VdoControlOverlay vdoControlOverlay = this.fragment.controlView;
                PlayerOption mediaInfo = vdoControlOverlay.mediaInfo;
                TrackSelection trackSelection = null;
                // The track selection stays null unless the whole mediaInfo → playerConfig →
                // config chain is present.
                if (!(mediaInfo == null || mediaInfo.playerConfig == null || mediaInfo.playerConfig.config == null)) {
                    trackSelection = mediaInfo.playerConfig.config.trackSelection;
                }
                // Menu type 3 opens captions; the quality branch below uses type 2 over the same
                // selection.
                vdoControlOverlay.showTrackMenu(3, trackSelection);
            } else if (4 == num.intValue() && (obj instanceof String) && "aboutPlayer".contains(obj.toString())) {
                CalvaRixUiFragment calvaRixUiFragment = this.fragment;
                Context context = calvaRixUiFragment.Q();
                // The second argument is a theme resource id passed straight to BottomSheetDialog.
                com.google.android.material.bottomsheet.BottomSheetDialog aboutDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(context, 2132017505);
                aboutDialog.setContentView((int) R.layout.dialog_view);
                ImageView imageView = (ImageView) aboutDialog.findViewById(R.id.dialog_close);
                AppCompatTextView appCompatTextView = (AppCompatTextView) aboutDialog.findViewById(R.id.player_version);
                TextView textView = (AppCompatTextView) aboutDialog.findViewById(R.id.player_streaming);
                if (textView != null) {
                    String string = context.getString(R.string.secure_video_streaming);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The localized string resource is the fallback when ErrorRegistry has no
                    // SECURE_VIDEO_STREAMING entry.
                    textView.setText(ErrorRegistry.getInstance(context).getString("SECURE_VIDEO_STREAMING", string));
                }
                if (imageView != null) {
                    // Each view lookup is null-checked, so a layout without one of these ids still
                    // shows the sheet.
                    imageView.setOnClickListener(new ClickDispatcher(aboutDialog, 0));
                }
                if (appCompatTextView != null) {
                    appCompatTextView.setText("1.28.11");
                }
                aboutDialog.setOnShowListener(new DialogShowListener(aboutDialog, 0));
                aboutDialog.show();
                // Kept so ConsumerCallback can dismiss it when picture-in-picture starts.
                calvaRixUiFragment.dialog = aboutDialog;
            } else if (4 == num.intValue() && (obj instanceof String) && "speed".contains(obj.toString())) {
                this.fragment.controlView.updateSpeedMenu();
            } else if (4 == num.intValue() && (obj instanceof String) && "quality".contains(obj.toString())) {
                VdoControlOverlay vdoControlOverlay = this.fragment.controlView;
                PlayerOption mediaInfo = vdoControlOverlay.mediaInfo;
                vdoControlOverlay.showTrackMenu(2, (mediaInfo == null || mediaInfo.playerConfig == null || mediaInfo.playerConfig.config == null) ? null : mediaInfo.playerConfig.config.trackSelection);
            } else if (4 == num.intValue() && (obj instanceof String) && "chapters".contains(obj.toString())) {
                VdoControlOverlay vdoControlOverlay = this.fragment.controlView;
                PlayerOption mediaInfo = vdoControlOverlay.mediaInfo;
                // The chapters menu opens only when chapters exist; the current speed index goes
                // along as a string.
                if (!(mediaInfo == null || mediaInfo.chapters == null)) {
                    ((ControlHost) vdoControlOverlay.getMenuListener()).openMenu(2, String.valueOf(vdoControlOverlay.speedIndex), mediaInfo.chapters);
                }
            } else if (4 == num.intValue() && (obj instanceof String) && "clearOfflineVideos".contains(obj.toString())) {
                // The owning fragment is reached through the control view's menu listener, whose
                // target must be a CalvaRixUiFragment.
                CalvaRixUiFragment menuOwner = (CalvaRixUiFragment) ((ControlHost) this.fragment.controlView.getMenuListener()).target;
                // The id handed to the dialog is the title of the player's getPlayerError()
                // result.
                String mediaId = menuOwner.player.getPlayerError().title;
                Bundle bundle = new Bundle();
                bundle.putString("current_playing_media_id", mediaId);
                ClearOfflineDialogFragment dialogFragment = new ClearOfflineDialogFragment();
                dialogFragment.setArguments(bundle);
                // Registered under its class name, the same tag ConsumerCallback looks up to
                // dismiss it.
                dialogFragment.Y(menuOwner.l(), ClearOfflineDialogFragment.class.getName());
            } else if (4 == num.intValue() && (obj instanceof String) && "feedback".contains(obj.toString())) {
                CalvaRixUiFragment calvaRixUiFragment = this.fragment;
                Context context = calvaRixUiFragment.Q();
                String otp = this.fragment.otp;
                String playbackInfo = this.fragment.playbackInfo;
                // Either value being null throws before any view is built.
                Intrinsics.checkNotNullParameter(otp, "mOtp");
                Intrinsics.checkNotNullParameter(playbackInfo, "mPlaybackInfo");
                // A mutable int shared by the picker listener, which writes the chosen reason, and
                // the submit listener, which reads it.
                kotlin.jvm.internal.Ref.IntRef selectedReason = new kotlin.jvm.internal.Ref.IntRef();
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(1);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the picker below uses a fixed
                // height of 400 pixels.
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-1, -2);
                textParams.setMargins(50, 0, 50, 0);
                LinearLayout.LayoutParams pickerParams = new LinearLayout.LayoutParams(-1, 400);
                pickerParams.setMargins(50, 0, 50, 0);
                NumberPicker numberPicker = new NumberPicker(context);
                numberPicker.setLayoutParams(pickerParams);
                // The range 0..5 gives six positions, one for each label built below.
                numberPicker.setMaxValue(5);
                numberPicker.setMinValue(0);
                Integer[] reasonIds = ReportReasons.labelIds;
                ArrayList arrayList = new ArrayList(6);
                // Reads the first six label ids, so ReportReasons.labelIds needs at least six
                // entries or this throws ArrayIndexOutOfBoundsException.
                for (int index = 0; index < 6; index++) {
                    arrayList.add(context.getString(reasonIds[index].intValue()));
                }
                numberPicker.setDisplayedValues((String[]) arrayList.toArray(new String[0]));
                numberPicker.setWrapSelectorWheel(true);
                numberPicker.setOnValueChangedListener(new NumberPickerListener(selectedReason));
                EditText editText = new EditText(context);
                editText.setLayoutParams(textParams);
                editText.setBackgroundResource(R.drawable.edittext_bck);
                editText.setTextSize(16.0f);
                editText.setHint(Formatter.getLocalized(R.string.enter_your_feedback, context, "ENTER_YOUR_FEEDBACK"));
                editText.setMaxLines(2);
                linearLayout.addView(numberPicker);
                linearLayout.addView(editText);
                // Submit passes the reason index, the typed text, otp and playbackInfo to
                // SubmitClickListener; discard only dismisses.
                AlertDialog show = new AlertDialog.Builder(context).setPositiveButton(Formatter.getLocalized(R.string.submit, context, "SUBMIT"), new SubmitClickListener(context, selectedReason, editText, otp, playbackInfo)).setNegativeButton(Formatter.getLocalized(R.string.discard, context, "DISCARD"), new DismissClickListener()).setView(linearLayout).setTitle(Formatter.getLocalized(R.string.feedback_about_player, context, "FEEDBACK_ABOUT_PLAYER")).setIcon(R.drawable.ic_action_about).show();
                Intrinsics.checkNotNullExpressionValue(show, "show(...)");
                // Stored like the About sheet so it closes on entering picture-in-picture.
                calvaRixUiFragment.dialog = show;
            } else if (4 == num.intValue() && (obj instanceof String) && "captionSearch".contains(obj.toString())) {
                this.fragment.controlView.showCaptionSearch();
            } else if (4 == num.intValue() && (obj instanceof String) && "saveOffline".contains(obj.toString())) {
                CalvaRixUiFragment calvaRixUiFragment = this.fragment;
                String otp = calvaRixUiFragment.otp;
                String playbackInfo = this.fragment.playbackInfo;
                String customPlayerId = this.fragment.customPlayerId;
                // The flag is set before the selector dialog is shown, and its tag is the class
                // name that ConsumerCallback looks up.
                calvaRixUiFragment.pendingRestore = true;
                new OptionSelectorDialog(otp, playbackInfo, customPlayerId, calvaRixUiFragment.castSessionListener).Y(calvaRixUiFragment.l(), OptionSelectorDialog.class.getName());
            }
        }
    }

}
