/*
 * Shows a bottom sheet that lists a media item's downloadable tracks as radio buttons and keeps
 * the chosen track indices in selectedTrackIndices. onCreateView binds the layout's views into a
 * PlaybackController and throws if any required view is missing. onViewCreated then sets localized
 * texts, shows the loading layout, hides the scroll view, wires the close and download buttons,
 * and posts a TaskRunnable to a one-shot background thread. populateTrackOptions makes one radio
 * button per video track and preselects the first audio track. onCheckedChanged keeps the list in
 * step with the buttons, and every method that reads binding needs onCreateView to have run first.
 */
package player.overlay;

import app.download2.PlaybackController;
import app.download2.TrackGroupInfo;

import control.ControlHost;

import player.model.Track;

import app.player3.ToggleCallback;

import app.player.ErrorRegistry;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.playback.TaskRunnable;

import app.util.Formatter;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Arrays;

public final class OptionSelectorDialog extends BottomSheetDialogFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Raw list of Integer positions in selectedTrackInfo.tracks: the preselected audio index plus
     * the tag of each checked button.
     */
    public final ArrayList selectedTrackIndices;
    public final String title;
    public final String subtitle;
    public final String actionLabel;
    /**
     * Set by populateTrackOptions together with mediaDuration.
     */
    public TrackGroupInfo selectedTrackInfo;
    public long mediaDuration;
    public Boolean submitted;

    public final ControlHost dismissListener = new ControlHost(this, 13);

    public final ToggleCallback trackCallback;

    public PlaybackController binding;

    public OptionSelectorDialog(String dialogTitle, String dialogSubtitle, String dialogActionLabel, ToggleCallback callback) {
        selectedTrackIndices = new ArrayList<>();
        submitted = false;
        trackCallback = callback;
        title = dialogTitle;
        subtitle = dialogSubtitle;
        actionLabel = dialogActionLabel;
    }

    /**
     * A video bitrate of 2048000 plus an audio bitrate of 128000 gives 2176000 / 1024 = 2125 kbps,
     * and integer division truncates. The same sum and the duration go to Formatter.formatSize.
     * videoTrack must be non-null; a null audioTrack adds 0.
     */
    public static String buildTrackLabel(Context context, Track videoTrack, Track audioTrack, long mediaDuration) {
        int audioBitrate = 0;
        if (audioTrack != null) audioBitrate = audioTrack.bitrate;
        final String trackText = ErrorRegistry.getInstance(context).getString("BITRATE", "Bitrate") + " : " + ((videoTrack.bitrate + audioBitrate) / 1024) + " kbps, Size: " + Formatter.formatSize(videoTrack.bitrate + audioBitrate, mediaDuration);
        return trackText;
    }

    /**
     * Collects the positions of tracks of the given type, first into a list and then into an
     * array. Types [1, 2, 2] with type 2 give [1, 2], and no match gives an empty array.
     */
    public static int[] indicesOfType(Track[] tracks, int type) {
        final ArrayList trackIdxList = new ArrayList<>();
        for (int i = 0; i < tracks.length; i++) {
            if (type == tracks[i].type) trackIdxList.add(i);
        }
        final int[] trackIndices = new int[trackIdxList.size()];
        for (int i = 0; i < trackIdxList.size(); i++) {
            // The cast unboxes the Integer stored in the raw list.
            trackIndices[i] = (int) trackIdxList.get(i);
        }
        return trackIndices;
    }

    @Override
    public final int getTheme() {
        // The same style id is passed to BottomSheetDialog in onCreateDialog.
        return 2132017505;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(this.Q(), 2132017505);
        // create the behavior before it is used
        if (dialog.behavior == null) {
            dialog.ensureBehavior();
        }
        // State 3 is BottomSheetBehavior's expanded state, so the sheet opens fully.
        dialog.behavior.setState(3);
        return dialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((AppCompatTextView) binding.session).setText(Formatter.getLocalized(2131951971, this.Q(), "AVAILABLE_TRACKS"));
        ((AppCompatTextView) binding.parser).setText(Formatter.getLocalized(2131952013, this.Q(), "SELECT_ANY_ONE_TO_DOWNLOAD"));
        ((AppCompatButton) binding.callbackHandler).setText(Formatter.getLocalized(2131951986, this.Q(), "DOWNLOAD"));
        ((TextView) binding.label).setText(Formatter.getLocalized(2131951992, this.Q(), "LOADING"));

        ((LinearLayout) binding.layout).setVisibility(View.VISIBLE);
        ((ScrollView) binding.scrollView).setVisibility(View.GONE);

        // on close button click
        ((AppCompatImageButton) binding.workerHandler).setOnClickListener(new DialogButtonListener(this, 0));

        // on download button click
        ((AppCompatButton) binding.callbackHandler).setOnClickListener(new DialogButtonListener(this, 1));

        try {
            // The fields are copied to locals before posting. TaskRunnable receives the subtitle
            // before the title, then the action label and code 12.
            String dialogTitle = title;
            String dialogSubtitle = subtitle;
            String dialogActionLabel = actionLabel;
            // run the task on a dedicated background thread
            HandlerThread workerThread = new HandlerThread("OptionSelectorDialog");
            workerThread.start();
            new Handler(workerThread.getLooper()).post(new TaskRunnable(this, dialogSubtitle, dialogTitle, (Object) dialogActionLabel, 12));
            // let the posted task finish, then end the thread
            workerThread.quitSafely();
        } catch (Exception e) {
            // Any exception from starting the thread or posting the task is only logged, and the
            // views keep the state set above.
            Log.e("OptionSelectorDialog", Log.getStackTraceString(e));
        }
    }

    public final void populateTrackOptions(TrackGroupInfo trackGroupInfo, long mediaDuration) {
        selectedTrackInfo = trackGroupInfo;
        this.mediaDuration = mediaDuration;

        ViewGroup radioGroup = (RadioGroup) binding.footer;
        final Track[] trackInfo = selectedTrackInfo.tracks;

        final int defaultSelectableItemBg;
        // selectableItemBackground is resolved once and the TypedArray is recycled right after
        // reading, so every button gets the same background resource, or 0 if the attribute is
        // unset.
        TypedArray typedArray = this.Q().getTheme().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        defaultSelectableItemBg = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        final int[] audioIdx = indicesOfType(trackInfo, 1);
        Log.i("OptionSelectorDialog", audioIdx.length + " audio tracks at " + Arrays.toString(audioIdx));
        int selectedAudioTrackIdx = -1;
        // Only the first type 1 track, logged as audio, is used. It joins the selection without a
        // button of its own, and its bitrate is added to every video label.
        if (audioIdx.length != 0) {
            selectedAudioTrackIdx = audioIdx[0];
            selectedTrackIndices.add(selectedAudioTrackIdx);
        }
        final Track audioTrack = (audioIdx.length != 0) ? trackInfo[selectedAudioTrackIdx] : null;

        final int[] videoIdx = indicesOfType(trackInfo, 2);
        Log.i("OptionSelectorDialog", videoIdx.length + " video tracks at " + Arrays.toString(videoIdx));
        // With types [1, 2, 2], selectedTrackIndices starts as [0] and the buttons are tagged 1
        // and 2; checking the second button gives [0, 2].
        for ( int idx : videoIdx) {
            final Track videoTrack = trackInfo[idx];

            final RadioButton radioButton = new RadioButton(this.Q());
            // display video bitrate
            radioButton.setText(buildTrackLabel(this.Q(), videoTrack, audioTrack, this.mediaDuration));
            // set default selectableItemBg background to component
            radioButton.setBackgroundResource(defaultSelectableItemBg);
            // Set the track index as tag
            radioButton.setTag(idx);
            radioButton.setPadding(10, 10, 10, 10);
            // update track selection state on checked change
            radioButton.setOnCheckedChangeListener(this);

            // Inside a RadioGroup the buttons exclude each other, so checking one unchecks the
            // previous one and onCheckedChanged removes its tag.
            radioGroup.addView(radioButton);
        }

        // if no video tracks are present, add audio track as a download option
        if (videoIdx.length == 0 && audioTrack != null) {
            // Audio-only fallback: one button whose tag 0 is the value onCheckedChanged adds or
            // removes.
            final RadioButton radioButton = new RadioButton(this.Q());
            // display audio bitrate
            radioButton.setText(buildTrackLabel(this.Q(), audioTrack, null, this.mediaDuration));
            // set default selectableItemBg background to component
            radioButton.setBackgroundResource(defaultSelectableItemBg);
            // Set the track index as tag
            radioButton.setTag(0);
            radioButton.setPadding(10, 10, 10, 10);
            // update track selection state on checked change
            radioButton.setOnCheckedChangeListener(this);

            radioGroup.addView(radioButton);
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton instanceof RadioButton) {
            final RadioButton button = (RadioButton) compoundButton;
            // typedVal is an Integer, so remove below uses remove(Object) and deletes that value
            // rather than that position. With [0, 2], unchecking tag 2 leaves [0], and the
            // contains check stops a tag from being added twice.
            final Integer typedVal = (Integer) button.getTag();

            // Remove index in selection list on uncheck.
            if (!button.isChecked()) selectedTrackIndices.remove(typedVal);
            // Add in list on check.
            else if (!selectedTrackIndices.contains(typedVal)) selectedTrackIndices.add(typedVal);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // id is set just before each lookup, so the exception below names the first view that
        // comes back null.
        View view = inflater.inflate(2131558588, container, false);
        int id = 2131361915;
        AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, 2131361915);
        if (closeButton != null) {
            id = 2131361917;
            AppCompatButton downloadButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131361917);
            if (downloadButton != null) {
                id = 2131362177;
                LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362177);
                if (emptyLayout != null) {
                    id = 2131362388;
                    // required by the layout but not kept in the binding
                    if ((RadioGroup) ViewBindings.findChildViewById(view, 2131362388) != null) {
                        id = 2131362389;
                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, 2131362389);
                        if (radioGroup != null) {
                            id = 2131362399;
                            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362399);
                            if (headerLayout != null) {
                                id = 2131362414;
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, 2131362414);
                                if (scrollView != null) {
                                    id = 2131362558;
                                    // This text view and the next one are only checked for
                                    // presence and are not passed to PlaybackController.
                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131362558) != null) {
                                        id = 2131362548;
                                        TextView loadingText = (TextView) ViewBindings.findChildViewById(view, 2131362548);
                                        if (loadingText != null) {
                                            id = 2131362566;
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131362566) != null) {
                                                id = 2131362574;
                                                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362574);
                                                if (titleText != null) {
                                                    id = 2131362579;
                                                    AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362579);
                                                    if (subtitleText != null) {
                                                        // The argument order decides which binding field
                                                        // holds which view, and onViewCreated and
                                                        // populateTrackOptions read the views through those
                                                        // fields.
                                                        PlaybackController binding = new PlaybackController((LinearLayout) view, closeButton, downloadButton, emptyLayout, radioGroup, headerLayout, scrollView, loadingText, titleText, subtitleText);
                                                        this.binding = binding;
                                                        // Copies the window decor view's layout direction
                                                        // onto the root, so the sheet follows the activity's
                                                        // left-to-right or right-to-left setting.
                                                        int layoutDirection = this.P().getWindow().getDecorView().getLayoutDirection();
                                                        ((LinearLayout) this.binding.workerThread).setBackgroundResource(2131231485);
                                                        ((LinearLayout) this.binding.workerThread).setLayoutDirection(layoutDirection);
                                                        return (LinearLayout) this.binding.workerThread;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the recorded id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
