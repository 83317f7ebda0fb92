/*
 * Holds the player options read from a meta's player config as final public fields, each set once
 * by the single constructor. PlaybackStateHolder carries an instance as its config.
 * VdoControlOverlay.applyMediaOption copies it into the overlay and reads allowedControls to
 * decide whether one menu button shows. The options are boxed Boolean and Integer values, so a
 * caller may pass null for any of them, and a reader must check before unboxing.
 */
package app.fetch;

import java.util.ArrayList;

/**
 * The player options of the meta's player config; skipDuration is in milliseconds.
 */
public final class PlaybackConfig {
    public final String primaryColor;
    public final Boolean showTimeText;
    public final Boolean showPlayPauseBtn;
    public final Boolean showProgressBar;
    public final Boolean showSpeedControl;
    public final Boolean qualityEnabled;
    public final Boolean captionsEnabled;
    public final Boolean captionSearchEnabled;
    public final Boolean showFullScreen;
    public final Boolean showVolume;
    public final Boolean showForward;
    public final Boolean showBackward;
    public final Boolean hideControlsOnPause;
    public final Boolean enableLockControls;
    public final Boolean enableDoubleTapSkip;
    public final Boolean enableAutoResumeLocal;
    public final Boolean confirmBeforeAutoResume;
    public final Boolean isSaveOfflineEnabled;
    public final Integer skipDuration;
    public final Boolean showOverlay;
    public final Boolean showPreviewThumbnails;
    public final Boolean chaptersEnabled;
    public final Boolean enablePiP;
    public final Boolean enableChromecast;
    public final Boolean showCastWhenDeviceReady;
    public final Boolean contributionMode;
    public final Boolean rememberPlaybackSpeedOnNextVideo;
    public final Boolean rememberSubtitlesOnMediaChange;
    /**
     * A raw ArrayList, so this class does not fix the element type. The overlay only tests it for
     * null and emptiness.
     */
    public final ArrayList allowedControls;
    public final ArrayList playbackSpeedOptions;
    public final TrackSelection trackSelection;
    public final CaptionStyle defaultCaptionStyles;

    /**
     * Arguments are matched by position. Several parameters are stored under other field names:
     * showQualityControl goes to qualityEnabled, showCaptionsControl to captionsEnabled,
     * enableCaptionClickableControl to captionSearchEnabled, showReplayAtEnd to showOverlay,
     * showChapters to chaptersEnabled, collapsedControls to allowedControls, and
     * qualityProgressLabel to trackSelection.
     */
    public PlaybackConfig(String primaryColor, Boolean showTimeText, Boolean showPlayPauseBtn,
            Boolean showProgressBar, Boolean showSpeedControl, Boolean showQualityControl,
            Boolean showCaptionsControl, Boolean enableCaptionClickableControl, Boolean showFullScreen,
            Boolean showVolume, Boolean showForward, Boolean showBackward, Boolean hideControlsOnPause,
            Boolean enableLockControls, Boolean enableDoubleTapSkip, Boolean enableAutoResumeLocal,
            Boolean confirmBeforeAutoResume, Boolean isSaveOfflineEnabled, Integer skipDuration,
            Boolean showReplayAtEnd, Boolean showPreviewThumbnails, Boolean showChapters, Boolean enablePiP,
            Boolean enableChromecast, Boolean showCastWhenDeviceReady, Boolean contributionMode,
            Boolean rememberPlaybackSpeedOnNextVideo, Boolean rememberSubtitlesOnMediaChange,
            ArrayList collapsedControls, ArrayList playbackSpeedOptions, TrackSelection qualityProgressLabel,
            CaptionStyle defaultCaptionStyles) {
        this.primaryColor = primaryColor;
        this.showTimeText = showTimeText;
        this.showPlayPauseBtn = showPlayPauseBtn;
        this.showProgressBar = showProgressBar;
        this.showSpeedControl = showSpeedControl;
        this.qualityEnabled = showQualityControl;
        this.captionsEnabled = showCaptionsControl;
        this.captionSearchEnabled = enableCaptionClickableControl;
        this.showFullScreen = showFullScreen;
        this.showVolume = showVolume;
        this.showForward = showForward;
        this.showBackward = showBackward;
        this.hideControlsOnPause = hideControlsOnPause;
        this.enableLockControls = enableLockControls;
        this.enableDoubleTapSkip = enableDoubleTapSkip;
        this.enableAutoResumeLocal = enableAutoResumeLocal;
        this.confirmBeforeAutoResume = confirmBeforeAutoResume;
        this.isSaveOfflineEnabled = isSaveOfflineEnabled;
        this.skipDuration = skipDuration;
        this.showOverlay = showReplayAtEnd;
        this.showPreviewThumbnails = showPreviewThumbnails;
        this.chaptersEnabled = showChapters;
        this.enablePiP = enablePiP;
        this.enableChromecast = enableChromecast;
        this.showCastWhenDeviceReady = showCastWhenDeviceReady;
        this.contributionMode = contributionMode;
        this.rememberPlaybackSpeedOnNextVideo = rememberPlaybackSpeedOnNextVideo;
        this.rememberSubtitlesOnMediaChange = rememberSubtitlesOnMediaChange;
        // The lists and nested objects are assigned by reference. Later changes the caller makes
        // to them show through this config.
        this.allowedControls = collapsedControls;
        this.playbackSpeedOptions = playbackSpeedOptions;
        this.trackSelection = qualityProgressLabel;
        this.defaultCaptionStyles = defaultCaptionStyles;
    }
}
