/*
 * Builds the player's control overlay from its layout and routes all button clicks, overlay
 * clicks, focus changes and seek-bar changes through one ControlViewClickListener. It follows the
 * VdoPlaybackController through a PlayerEventHandler that setPlayer moves from the old player to
 * the new one. Visibility centres on show and hide. show makes the content visible, tells the
 * visibility listener and, only while playing and not scrubbing, schedules hide after three
 * seconds. hide cancels that timer and keeps the controls when forceShowControls is set. Static
 * helpers apply a media's PlayerOption, show playback errors and find caption or chapter text for
 * a position.
 */
package app.player.options;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.B_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download2.AudioFocusHolder;
import app.fetch.PlaybackConfig;
import app.player.PlayerInitAction;
import app.player2.CallbackDispatcher;
import app.player2.MediaItem;
import app.player2.PlayerEventHandler;
import app.player2.VdoPlaybackController;
import app.player3.ToggleListener;
import app.player3.VdoParamsGenerator;
import app.subtitle.SubtitleCue;
import app.util.Formatter;

import com.ralronia.aegis.R;
import com.ralronia.aegis.ui.view.internal.CustomAppCompatSeekbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import player.model.Chapter;
import player.model.ErrorInfo;
import player.model.PlayerOption;
import player.model.Track;
import player.overlay.MenuListener;

/**
 * The player's control overlay: transport buttons, seek bar, times, caption line, error and end
 * screens, and the buttons that open the option menus through the menu listener.
 */
public class VdoControlOverlay extends FrameLayout {
    /**
     * Index 2 holds 1.0f, which matches the default speedIndex. Lookups use Float equality, so a
     * speed such as 1.1 is not found.
     */
    public static final List playbackSpeeds = Arrays.asList(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f);
    // Error codes after which a retry cannot help, so the retry button only reports it.
    public static final List retryErrorCodes = Arrays.asList(2013, 2018, 4001, 5110, 5151);
    /**
     * scheduleAutoHide waits this long before hiding.
     */
    public static final long HIDE_DELAY_MS = 3000L;

    public VdoPlaybackController player;
    public PlaybackConfig playerOptions;
    public PlayerOption mediaInfo;
    public MediaItem adState;
    public MediaItem clipRange;
    public VdoParamsGenerator paramsGenerator;
    public MenuListener menuListener;
    public ToggleListener fullscreenListener;
    public ToggleListener pipRequestListener;
    public PlayerStateListener visibilityListener;
    public CallbackDispatcher cueListener;
    public PlayerInitAction previewAction;
    public Dialog captionSearchDialog;
    public overlay.OverlayStep step;
    public E0.J_2 exoPlayer;
    public v0.S_2 playerListener;
    public ArrayList<SubtitleCue> captionCues = new ArrayList<>();
    /**
     * Registered on the current player by setPlayer and removed from the previous one.
     */
    public final PlayerEventHandler playbackListener = new PlayerEventHandler(this, 2);
    /**
     * setFullscreenState pushes each new fullscreen state here through i.
     */
    public final B_2 fullscreenData = new B_2();
    /**
     * setDisplayCutoutMode posts four-value padding arrays here, read as left, top, right and
     * bottom by applyPadding.
     */
    public final B_2 paddingLiveData = new B_2();
    /**
     * Both fades run 300 ms between 40 % and full opacity; the constructor sets the duration.
     */
    public final Animation fadeIn = new AlphaAnimation(0.4f, 1.0f);
    public final Animation fadeOut = new AlphaAnimation(1.0f, 0.4f);
    /**
     * A single stored Runnable lets removeCallbacks cancel the exact instance that postDelayed
     * queued.
     */
    public final Runnable hideControlsRunnable = this::hide;

    public final View contentContainer;
    public final View messageLayout;
    public final View controlsContainer;
    public final View captionPanel;
    public final AppCompatTextView subtitleText;
    public final AppCompatImageButton playPauseButton;
    public final View seekBackView;
    public final View seekForwardView;
    public final View nextButton;
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton previousButton;
    public final View trackButton;
    public final View qualityButton;
    public final AppCompatImageButton captionSearchButton;
    public final AppCompatImageButton overflowButton;
    public final View settingsButton;
    public final AppCompatImageButton offlineButton;
    public final View castContainer;
    public final TextView speedText;
    public final View enterFullscreenButton;
    public final View exitFullscreenButton;
    public final View leftBar;
    public final View leftControls;
    public final View rightBar;
    public final View emptyBar;
    public final TextView currentTimeText;
    public final TextView totalTimeText;
    public final CustomAppCompatSeekbar seekBar;
    public final View seekPreviewContainer;
    public final View seekPreviewView;
    public final AppCompatTextView seekTimeView;
    public final AppCompatTextView chapterTitleView;
    public final ProgressBar progressView;
    public final View loadingIndicator;
    public final View errorLayout;
    public final TextView errorText;
    public final View retryButton;
    public final View replayButton;
    public final View overlayLayout;
    public final View lockButton;

    public boolean controlsVisible;
    /**
     * When this is set, hide only cancels the timer and leaves the controls showing.
     */
    public boolean forceShowControls;
    public boolean hasFatalError;
    public boolean isDragging;
    public boolean isDownloaded;
    public boolean isFullscreen;
    public boolean isSeekPending;
    public boolean isTelevision;
    public boolean keepProgressHidden;
    public boolean pendingUpdate;
    public boolean released;
    public boolean savedOffline;
    /**
     * While scrubbing, updateTimeDisplay leaves the seek bar and position text alone, and no
     * auto-hide is scheduled.
     */
    public boolean scrubbing;
    public boolean seeking;
    public boolean doubleTapEnabled;
    public boolean seekPreviewEnabled;
    public boolean showClearStorage;
    public boolean captionSearchEnabled = true;
    /**
     * Sums seeks requested before the player is ready. For example, two taps of -10000 ms make
     * -20000.
     */
    public long pendingSeekOffset;
    /**
     * Duration divided by 1000 with integer division, so 125500 ms becomes 125.
     */
    public long durationSeconds;
    public long seekForwardIncrementMs = 10000L;
    public long seekBackIncrementMs = 10000L;
    public int currentProgress;
    public int seekbarProgress;
    public int speedIndex = 2;

    public VdoControlOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.vdo_control_overlay, this);
        contentContainer = findViewById(R.id.vdop_content_container);
        messageLayout = findViewById(R.id.vdop_top_bar);
        controlsContainer = findViewById(R.id.vdop_center_controls);
        captionPanel = findViewById(R.id.vdop_caption_panel);
        subtitleText = findViewById(R.id.vdop_caption_text);
        playPauseButton = findViewById(R.id.vdop_play_pause);
        seekBackView = findViewById(R.id.vdop_forward);
        seekForwardView = findViewById(R.id.vdop_rewind);
        nextButton = findViewById(R.id.vdop_next);
        backButton = findViewById(R.id.vdop_chapters);
        previousButton = findViewById(R.id.vdop_captions);
        trackButton = findViewById(R.id.vdop_tracks);
        qualityButton = findViewById(R.id.vdop_quality);
        captionSearchButton = findViewById(R.id.vdop_menu);
        overflowButton = findViewById(R.id.vdop_caption_search);
        settingsButton = findViewById(R.id.vdop_settings);
        offlineButton = findViewById(R.id.vdop_lock);
        castContainer = findViewById(R.id.vdop_cast_container);
        speedText = findViewById(R.id.vdop_speed);
        enterFullscreenButton = findViewById(R.id.vdop_enter_fullscreen);
        exitFullscreenButton = findViewById(R.id.vdop_exit_fullscreen);
        leftBar = findViewById(R.id.vdop_left_bar);
        leftControls = findViewById(R.id.vdop_left_controls);
        rightBar = findViewById(R.id.vdop_right_bar);
        emptyBar = findViewById(R.id.vdop_empty_bar);
        currentTimeText = findViewById(R.id.vdop_position);
        totalTimeText = findViewById(R.id.vdop_duration);
        seekBar = findViewById(R.id.vdop_seekbar);
        seekPreviewContainer = findViewById(R.id.vdop_preview_container);
        seekPreviewView = findViewById(R.id.vdop_preview_image);
        seekTimeView = findViewById(R.id.vdop_preview_time);
        chapterTitleView = findViewById(R.id.vdop_preview_chapter);
        progressView = findViewById(R.id.vdop_buffering);
        loadingIndicator = findViewById(R.id.vdop_loading_text);
        errorLayout = findViewById(R.id.vdop_error_layout);
        errorText = findViewById(R.id.vdop_error_text);
        retryButton = findViewById(R.id.vdop_retry);
        replayButton = findViewById(R.id.vdop_reload);
        overlayLayout = findViewById(R.id.vdop_end_overlay);
        lockButton = findViewById(R.id.vdop_replay);
        fadeIn.setDuration(300L);
        fadeOut.setDuration(300L);
        // True only when the UI mode type is television.
        isTelevision = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;

        ControlViewClickListener listener = new ControlViewClickListener(this);
        for (View button : new View[]{playPauseButton, seekBackView, seekForwardView, speedText, previousButton, trackButton,
                qualityButton, enterFullscreenButton, exitFullscreenButton, retryButton, errorText, overflowButton, offlineButton,
                lockButton, replayButton, captionSearchButton, backButton, captionPanel}) {
            button.setOnClickListener(listener);
        }
        setOnClickListener(listener);
        getViewTreeObserver().addOnGlobalFocusChangeListener(listener);
        seekBar.setSeekBarChangeListener(listener);
        // The overlay starts hidden, with the enter-fullscreen button shown and the speed label at
        // 1x, because no player is set yet.
        updateFullscreenButtons();
        updateSpeedLabel();
        hide();
    }

    public void setVdoParamsGenerator(VdoParamsGenerator generator) {
        this.paramsGenerator = generator;
    }

    /**
     * Moving the listener means events from only one player reach the overlay. Clearing released
     * lets a reused overlay work with the new player.
     */
    public void setPlayer(VdoPlaybackController player) {
        if (this.player != null) {
            this.player.removeListener(playbackListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playbackListener);
        }
        released = false;
        updatePlayPauseIcon();
        updateSpeedLabel();
    }

    public void setPlaybackConfig(PlaybackConfig config) {
        this.playerOptions = config;
    }

    public void setMenuListener(MenuListener listener) {
        this.menuListener = listener;
    }

    public MenuListener getMenuListener() {
        return menuListener;
    }

    public void setFullscreenActionListener(ToggleListener listener) {
        this.fullscreenListener = listener;
    }

    public void setPipRequestListener(ToggleListener listener) {
        this.pipRequestListener = listener;
    }

    public void setControllerVisibilityListener(PlayerStateListener listener) {
        this.visibilityListener = listener;
    }

    public boolean isControlsVisible() {
        return controlsVisible;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean isSeekPending() {
        return isSeekPending;
    }

    public void show() {
        controlsVisible = true;
        contentContainer.setVisibility(VISIBLE);
        notifyVisibility(VISIBLE);
        scheduleAutoHide();
    }

    public void hide() {
        // Removing the pending hide first stops a stale timer from firing later, even when
        // forceShowControls keeps the controls up.
        removeCallbacks(hideControlsRunnable);
        if (forceShowControls) {
            return;
        }
        controlsVisible = false;
        contentContainer.setVisibility(INVISIBLE);
        notifyVisibility(INVISIBLE);
    }

    public void notifyVisibility(int visibility) {
        if (visibilityListener != null) {
            // A new PlayerObserver of kind 1 delivers the visibility value, and only when a
            // listener has been set.
            new PlayerObserver(this, 1).onChanged(visibility);
        }
    }

    public void refreshControls() {
        updatePlayPauseIcon();
        updateTimeDisplay();
        updateSpeedLabel();
        show();
    }

    public static void showControls(VdoControlOverlay overlay) {
        overlay.show();
    }

    // Brings back the buttons hidden while scrubbing and restarts the hide timer.
    public void showBars() {
        // Only views made INVISIBLE return; views that are GONE stay hidden.
        for (View view : new View[]{seekBackView, seekForwardView, playPauseButton, previousButton, nextButton, settingsButton}) {
            if (view.getVisibility() == INVISIBLE) {
                view.setVisibility(VISIBLE);
            }
        }
        seekTimeView.setVisibility(GONE);
        scheduleAutoHide();
    }

    public void scheduleAutoHide() {
        // Clearing first keeps at most one pending hide. While paused, nothing is scheduled and
        // the controls stay up.
        removeCallbacks(hideControlsRunnable);
        if (isPlaying() && !scrubbing) {
            postDelayed(hideControlsRunnable, HIDE_DELAY_MS);
        }
    }

    public void cancelAutoHide() {
        removeCallbacks(hideControlsRunnable);
        hide();
    }

    // Double-tap seeks keep the controls out of the way until the taps stop.
    public void setDoubleTapping(boolean active) {
        // Cancels any pending hide but leaves controlsVisible as it is, so ending the taps
        // restores the controls only if they were showing.
        if (active) {
            removeCallbacks(hideControlsRunnable);
            contentContainer.setVisibility(INVISIBLE);
        } else if (controlsVisible) {
            contentContainer.setVisibility(VISIBLE);
        }
    }

    public void updatePlayPauseIcon() {
        // Shows the pause icon only when the player will play and its state is neither 1 nor 4.
        // With no player, the play icon is shown.
        boolean playing = player != null && player.getPlayWhenReady() && player.getState() != 1 && player.getState() != 4;
        playPauseButton.setImageResource(playing ? R.drawable.vdo_ic_pause : R.drawable.vdo_ic_play);
        playPauseButton.setContentDescription(getResources().getString(playing ? R.string.vdo_pause : R.string.vdo_play));
    }

    public void setProgressVisible(boolean visible) {
        progressView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSeekbarProgress(int progress) {
        seekbarProgress = progress;
        seekBar.setProgress(progress);
    }

    public void updateTimeDisplay() {
        if (player == null) {
            return;
        }
        // The duration is in milliseconds. Negative values give a seek-bar maximum of 0, and the
        // total time text updates even during scrubbing.
        long duration = player.getDuration();
        durationSeconds = duration / 1000;
        currentProgress = (int) player.getCurrentPosition();
        if (!scrubbing) {
            seekBar.setMax((int) Math.max(0L, duration));
            seekBar.setProgress(currentProgress);
            currentTimeText.setText(Formatter.formatTime(currentProgress));
        }
        totalTimeText.setText(Formatter.formatTime((int) duration));
    }

    public void updateSpeedLabel() {
        // When the speed is not in playbackSpeeds, speedIndex keeps its previous value.
        float speed = player != null ? player.getPlaybackSpeed() : 1.0f;
        int index = playbackSpeeds.indexOf(speed);
        if (index >= 0) {
            speedIndex = index;
        }
        // A whole speed prints without decimals, so 2.0 shows as "2x" and 1.25 shows as "1.25x".
        speedText.setText(speed == (int) speed ? String.format("%sx", (int) speed) : String.format("%sx", speed));
    }

    public void updateSpeedMenu() {
        if (menuListener != null) {
            // Opens menu type 1 with the current index as a string and a copy of the speed list.
            menuListener.openMenu(1, String.valueOf(speedIndex), new ArrayList(playbackSpeeds));
        }
    }

    public void updateFullscreenButtons() {
        enterFullscreenButton.setVisibility(isFullscreen ? GONE : VISIBLE);
        exitFullscreenButton.setVisibility(isFullscreen ? VISIBLE : GONE);
    }

    public void setFullscreenState(boolean fullscreen) {
        isFullscreen = fullscreen;
        fullscreenData.i(fullscreen);
        updateFullscreenButtons();
    }

    public void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setShowClearStorageOption(boolean show) {
        showClearStorage = show;
    }

    public void setSavedOffline(boolean saved) {
        savedOffline = saved;
    }

    public void setCastVisibility(boolean visible) {
        castContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Posts zero padding on all four sides; applyPadding expects at least four values.
     */
    public void setDisplayCutoutMode(int mode) {
        paddingLiveData.i(new int[]{0, 0, 0, 0});
    }

    public void applyPadding(int[] padding) {
        contentContainer.setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    public void setPictureInPictureMode(boolean inPictureInPicture) {
        // Leaving picture-in-picture shows the content again but leaves the caption panel as it
        // was.
        contentContainer.setVisibility(inPictureInPicture ? GONE : VISIBLE);
        captionPanel.setVisibility(inPictureInPicture ? GONE : captionPanel.getVisibility());
    }

    public void seekRelative(long offsetMs) {
        if (player == null) {
            return;
        }
        // Clamps the target to the range 0 to duration. For example, position 5000 with offset
        // -10000 seeks to 0, and position 95000 with offset +10000 and duration 100000 seeks to
        // 100000.
        if (player.isReady()) {
            long target = player.getCurrentPosition() + offsetMs;
            player.seekTo(Math.max(0L, Math.min(target, player.getDuration())));
        } else {
            // Before the player is ready, the offset is only recorded and isSeekPending is set.
            pendingSeekOffset += offsetMs;
            isSeekPending = true;
        }
    }

    // Lists the player's tracks of one type (2 video, 3 captions) and opens the track menu on them.
    public void showTrackMenu(int trackType, Object selection) {
        if (player == null || menuListener == null) {
            return;
        }
        ArrayList items = new ArrayList();
        // Slot 0 is always Track.DISABLED for captions and Track.AUTO for other types, so selected
        // stays 0 when no listed track is currently chosen.
        items.add(new TrackItem(trackType == 3 ? Track.DISABLED : Track.AUTO, 0, 0L));
        int selected = 0;
        Track[] selectedTracks = player.getSelectedTracks();
        for (Track track : player.getAvailableTracks()) {
            if (track.type != trackType) {
                continue;
            }
            for (Track chosen : selectedTracks) {
                if (track.equals(chosen)) {
                    // The index this track is about to take in items. For example, the second
                    // matching track gives 2.
                    selected = items.size();
                }
            }
            items.add(new TrackItem(track, 0, player.getDuration() / 1000));
        }
        // Captions open menu type 3; every other track type opens type 6.
        menuListener.openMenu(trackType == 3 ? 3 : 6, String.valueOf(selected), items);
    }

    public void advanceStep(overlay.OverlayStep step) {
        this.step = step;
    }

    public void showCaptionSearch() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        SearchView searchView = new SearchView(context);
        AppCompatTextView emptyText = new AppCompatTextView(context);
        emptyText.setVisibility(GONE);
        RecyclerView results = new RecyclerView(context);
        results.setLayoutManager(new LinearLayoutManager(context));
        // Clipping applies only when a clip with a positive end is set. Choosing a cue seeks to
        // its start and closes the dialog.
        SegmentAdapter adapter = new SegmentAdapter(context, clipRange != null && clipRange.clipEnd > 0,
                clipRange != null ? clipRange.clipStart : 0L, clipRange != null ? clipRange.clipEnd : 0L, cue -> {
            if (player != null) {
                player.seekTo(cue.startTime);
            }
            if (captionSearchDialog != null) {
                captionSearchDialog.dismiss();
            }
        });
        results.setAdapter(adapter);
        // Typing and submitting both go to onTextChange, so results follow each keystroke.
        AudioFocusHolder search = new AudioFocusHolder(this, adapter, emptyText);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search.onTextChange(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                search.onTextChange(newText);
                return true;
            }
        });
        root.addView(searchView);
        root.addView(emptyText);
        root.addView(results);
        captionSearchDialog = new Dialog(context);
        captionSearchDialog.setContentView(root);
        captionSearchDialog.setOnShowListener(new DialogShowListener(this, searchView, 0));
        captionSearchDialog.show();
    }

    public static void showPlaybackError(VdoControlOverlay overlay, ErrorInfo errorInfo) {
        // A null error clears the flag and the error screen.
        overlay.hasFatalError = errorInfo != null;
        if (errorInfo == null) {
            overlay.errorLayout.setVisibility(GONE);
            return;
        }
        overlay.setProgressVisible(false);
        // A message "X" with code 5110 shows as "X (5110)". The retry button is hidden while
        // dragging.
        overlay.errorText.setText(errorInfo.errorMsg + " (" + errorInfo.errorCode + ")");
        overlay.retryButton.setVisibility(overlay.isDragging ? GONE : VISIBLE);
        overlay.errorLayout.setVisibility(VISIBLE);
        // Clearing forceShowControls lets a later hide take effect. show then schedules hiding
        // only while playing.
        overlay.forceShowControls = false;
        overlay.show();
    }

    public static void applyMediaOption(VdoControlOverlay overlay, PlayerOption option) {
        overlay.mediaInfo = option;
        // A player config inside the option replaces the one set earlier through
        // setPlaybackConfig.
        if (option != null && option.playerConfig != null) {
            overlay.playerOptions = option.playerConfig.config;
        }
        ArrayList menu = overlay.playerOptions != null ? overlay.playerOptions.allowedControls : null;
        // The captionSearchButton field is shown only when allowedControls is non-null and
        // non-empty.
        overlay.captionSearchButton.setVisibility(menu != null && !menu.isEmpty() ? VISIBLE : GONE);
        overlay.doubleTapEnabled = true;
        overlay.errorLayout.setVisibility(GONE);
        overlay.overlayLayout.setVisibility(GONE);
        // Chapter markers need a player, because their positions are scaled to its duration.
        if (option != null && option.chapters != null && overlay.player != null) {
            overlay.seekBar.setMarkers(option.chapters, overlay.player.getDuration());
        }
        MediaItem clip = overlay.clipRange;
        // Clip bounds go to the seek bar only when clipEnd is above 0.
        if (clip != null && clip.clipEnd > 0) {
            overlay.seekBar.clipStart = clip.clipStart;
            overlay.seekBar.clipEnd = clip.clipEnd;
            overlay.seekBar.setClippingUiDisabled(false);
        }
    }

    public static String findCaptionText(VdoControlOverlay overlay, long positionMs) {
        for (SubtitleCue cue : overlay.captionCues) {
            // The end is exclusive, so a cue from 1000 to 4000 does not match at 4000. The first
            // match in list order wins.
            if (cue.startTime <= positionMs && positionMs < cue.endTime) {
                return cue.lines == null ? null : String.join("\n", cue.lines);
            }
        }
        return null;
    }

    // The title of the last chapter that starts at or before the position; chapter starts are
    // whole seconds.
    public static String chapterTitleAt(VdoControlOverlay overlay, long positionMs) {
        PlayerOption option = overlay.mediaInfo;
        if (option == null || option.chapters == null) {
            return null;
        }
        String title = null;
        // Takes the last match in list order. With starts "0", "60" and "120" and a position of
        // 90000, the result is the title of the chapter starting at "60".
        for (Object item : option.chapters) {
            Chapter chapter = (Chapter) item;
            try {
                // A start that is not a number is skipped rather than failing the lookup.
                if (Long.parseLong(chapter.startTime) * 1000 <= positionMs) {
                    title = chapter.title;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return title;
    }

    public static void hideSeekPreview(VdoControlOverlay overlay) {
        overlay.seekPreviewView.setVisibility(GONE);
        overlay.seekPreviewContainer.setVisibility(GONE);
        overlay.chapterTitleView.setVisibility(GONE);
    }
}
