/*
 * Routes clicks on the playback overlay's views to actions on the VdoControlOverlay and its
 * VdoPlaybackController, and reschedules the overlay's auto-hide when focus moves to another view.
 * onClick first handles a play/pause tap while controls are force-shown. Then, only if a player is
 * attached, it compares the clicked view by identity against each overlay child in turn.
 * Menu-opening and overlay-tap branches return early, while the others fall through to
 * scheduleAutoHide at the end. The listener keeps no state of its own: every flag it reads or
 * flips (forceShowControls, isFullscreen, isDownloaded, adState) lives on the shared overlay.
 */
package app.player.options;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;

import java.util.ArrayList;

import app.fetch.PlaybackConfig;
import app.fetch.PlaybackStateHolder;
import app.player2.CallbackDispatcher;
import app.player2.ListenerAdapter;
import app.player2.VdoPlaybackController;
import app.player3.ToggleListener;
import app.player3.CalvaRixUiFragment;
import control.ControlHost;
import G.i_2;
import G.n_2;
import player.model.PlayerOption;
import player.overlay.MenuListener;

public final class ControlViewClickListener implements ControlViewCallbacks, View.OnClickListener, ViewTreeObserver.OnGlobalFocusChangeListener {

    /**
     * The overlay whose child views are matched in onClick; it also owns the player and all state
     * this listener changes.
     */
    public final VdoControlOverlay controlView;

    public ControlViewClickListener(VdoControlOverlay controlView) {
        this.controlView = controlView;
    }

    @Override
    public final void onClick(View v) {
        VdoControlOverlay controlView = this.controlView;
        AppCompatImageButton playPauseButton = controlView.playPauseButton;
        // While controls are force-shown, a play/pause tap only clears that flag and, if a cue
        // listener is set, has the fragment behind it attach its playback listener; playback is
        // not toggled and auto-hide is not rescheduled.
        if (v == playPauseButton && controlView.forceShowControls) {
            CallbackDispatcher callbackDispatcher = controlView.cueListener;
            if (callbackDispatcher != null) {
                // Two casts reach the fragment: the dispatcher's target must be a ListenerAdapter
                // whose target is a CalvaRixUiFragment, or this throws ClassCastException.
                CalvaRixUiFragment calvaRixUiFragment = (CalvaRixUiFragment) ((ListenerAdapter) callbackDispatcher.target).target;
                calvaRixUiFragment.attachPlaybackListener();
            }
            controlView.forceShowControls = false;
            return;
        }
        // With no player attached, no button action runs and the click only reaches
        // scheduleAutoHide.
        VdoPlaybackController player = controlView.player;
        if (player != null) {
            View seekForwardView = controlView.seekForwardView;
            if (v == seekForwardView) {
                // The animation always plays; the seek also needs a player and a positive
                // increment, so an increment of 0 turns seeking off for this view.
                Animation fadeOut = controlView.fadeOut;
                seekForwardView.startAnimation(fadeOut);
                if (controlView.player != null && controlView.seekForwardIncrementMs > 0) {
                    controlView.seekRelative(-controlView.seekForwardIncrementMs);
                }
            } else if (v == playPauseButton) {
                // A finished player whose getState() returns 4 is rewound to 0 first; isFinished()
                // is then read again, so playWhenReady reflects the state after any rewind.
                if (player.isFinished()) {
                    if (player.getState() == 4) {
                        player.seekTo(0L);
                    }
                }
                player.setPlayWhenReady(!player.isFinished());
                // When playback is now requested, the pending hide runnable is removed and the
                // method returns before scheduleAutoHide; otherwise it falls through and the hide
                // is rescheduled.
                if (!player.isFinished()) {
                    controlView.removeCallbacks(controlView.hideControlsRunnable);
                    return;
                }
            } else {
                Animation fadeIn = controlView.fadeIn;
                View seekBackView = controlView.seekBackView;
                // Mirrors the forward view: fade-in always plays, and the seek by
                // seekBackIncrementMs needs a player and a positive increment.
                if (v == seekBackView) {
                    seekBackView.startAnimation(fadeIn);
                    if (controlView.player != null && controlView.seekBackIncrementMs > 0) {
                        controlView.seekRelative(controlView.seekBackIncrementMs);
                    }
                } else if (v == controlView.speedText) {
                    controlView.updateSpeedMenu();
                    return;
                } else if (v == controlView.previousButton) {
                    PlayerOption playerOption = controlView.mediaInfo;
                    PlaybackStateHolder playerConfig;
                    PlaybackConfig config;
                    // The track selection is read through mediaInfo.playerConfig.config, and any
                    // null link passes null to showTrackMenu instead of throwing; this view uses
                    // menu type 3, the track button type 2.
                    controlView.showTrackMenu(3, (playerOption == null || (playerConfig = playerOption.playerConfig) == null || (config = playerConfig.config) == null) ? null : config.trackSelection);
                    return;
                } else if (v == controlView.trackButton) {
                    PlayerOption playerOption2 = controlView.mediaInfo;
                    PlaybackStateHolder playerConfig2;
                    PlaybackConfig config2;
                    controlView.showTrackMenu(2, (playerOption2 == null || (playerConfig2 = playerOption2.playerConfig) == null || (config2 = playerConfig2.config) == null) ? null : config2.trackSelection);
                    return;
                } else {
                    // Both fullscreen buttons run identical code: show controls, then, only if a
                    // fullscreenListener is set, flip isFullscreen, post the new value to
                    // fullscreenData and ask the listener via onToggle.
                    if (v != controlView.enterFullscreenButton) {
                        if (v != controlView.exitFullscreenButton) {
                            View errorLayout = controlView.errorLayout;
                            if (v == controlView.retryButton || v == controlView.errorText) {
                                // Retry acts only after a fatal error with a non-null adState;
                                // clearing adState means a second tap does nothing until both are
                                // set again.
                                if (controlView.hasFatalError && controlView.adState != null) {
                                    if (controlView.isDragging) {
                                        Log.e("CalvaRixControlView", "cannot retry loading params");
                                        // The flag 0 is Toast.LENGTH_SHORT; this path leaves the
                                        // error layout, player and adState untouched.
                                        Toast.makeText(controlView.getContext(), "cannot retry loading params", 0).show();
                                    } else {
                                        errorLayout.setVisibility(View.GONE);
                                        player.release();
                                        controlView.adState = null;
                                    }
                                }
                            } else if (v == controlView) {
                                // A tap on the overlay itself is ignored while controls are
                                // force-shown or the error layout is visible.
                                if (controlView.forceShowControls) {
                                    return;
                                }
                                if (errorLayout.getVisibility() == View.VISIBLE) {
                                    return;
                                }
                                // With controls showing, auto-hide is cancelled when
                                // hideControlsOnPause is explicitly FALSE or the player is
                                // playing; a paused player with the option null or true keeps its
                                // pending hide. Hidden controls are brought back by
                                // refreshControls. Every path here returns, so this view never
                                // reaches scheduleAutoHide.
                                if (controlView.isControlsVisible()) {
                                    PlaybackConfig playerOptions = controlView.playerOptions;
                                    if (playerOptions != null && Boolean.FALSE.equals(playerOptions.hideControlsOnPause)) {
                                        controlView.cancelAutoHide();
                                        return;
                                    }
                                    if (!controlView.isPlaying()) {
                                        return;
                                    }
                                    controlView.cancelAutoHide();
                                    return;
                                }
                                controlView.refreshControls();
                                return;
                            } else if (v == controlView.overflowButton) {
                                controlView.showCaptionSearch();
                            } else {
                                AppCompatImageButton offlineButton = controlView.offlineButton;
                                if (v == offlineButton) {
                                    // isDownloaded works as a toggle: true shows controlsContainer
                                    // and clears the flag, false hides it as INVISIBLE (keeping
                                    // its layout space) and sets the flag, and each state loads a
                                    // different drawable into the button.
                                    if (controlView.isDownloaded) {
                                        controlView.controlsContainer.setVisibility(View.VISIBLE);
                                        controlView.isDownloaded = false;
                                        Resources resources = controlView.getResources();
                                        ThreadLocal threadLocal = n_2.a;
                                        offlineButton.setImageDrawable(i_2.a(resources, 2131231445, null));
                                    } else {
                                        controlView.controlsContainer.setVisibility(View.INVISIBLE);
                                        controlView.isDownloaded = true;
                                        Resources resources = controlView.getResources();
                                        ThreadLocal threadLocal = n_2.a;
                                        offlineButton.setImageDrawable(i_2.a(resources, 2131231444, null));
                                    }
                                } else if (v == controlView.lockButton) {
                                    // Rewinds to the start and hides overlayLayout; the player's
                                    // play state is left as it was.
                                    player.seekTo(0L);
                                    controlView.overlayLayout.setVisibility(View.GONE);
                                } else if (v == controlView.replayButton) {
                                    // Only prepare() is called here, with no seek or play request.
                                    player.prepare();
                                } else {
                                    View captionSearchButton = controlView.captionSearchButton;
                                    if (v == captionSearchButton) {
                                        // The menu list is playerOptions.allowedControls itself,
                                        // edited in place, so changes persist for later opens; the
                                        // contains check stops clearOfflineVideos from being added
                                        // twice, and ArrayList.remove drops only the first
                                        // matching entry.
                                        captionSearchButton.startAnimation(fadeIn);
                                        PlaybackConfig playerOptions = controlView.playerOptions;
                                        ArrayList menuOptions = playerOptions != null ? playerOptions.allowedControls : null;
                                        // With no allowed-controls list no menu opens; both cases
                                        // return without rescheduling auto-hide.
                                        if (menuOptions != null) {
                                            if (!controlView.showClearStorage) {
                                                menuOptions.remove("clearOfflineVideos");
                                            } else if (!menuOptions.contains("clearOfflineVideos")) {
                                                menuOptions.add("clearOfflineVideos");
                                            }
                                            if (controlView.savedOffline) {
                                                menuOptions.remove("feedback");
                                            }
                                            if (controlView.isTelevision) {
                                                menuOptions.remove("saveOffline");
                                            }
                                            ((ControlHost) controlView.getMenuListener()).openMenu(4, "", menuOptions);
                                        }
                                        return;
                                    } else if (v == controlView.backButton || v == controlView.captionPanel) {
                                        // Both views open menu type 2 with mediaInfo's chapters
                                        // and the current speedIndex as a string; when mediaInfo
                                        // or its chapters are null nothing opens.
                                        PlayerOption playerOption = controlView.mediaInfo;
                                        ArrayList chapters = playerOption != null ? playerOption.chapters : null;
                                        if (chapters != null) {
                                            MenuListener menuListener = controlView.getMenuListener();
                                            ((ControlHost) menuListener).openMenu(2, String.valueOf(controlView.speedIndex), chapters);
                                        }
                                        return;
                                    }
                                }
                            }
                        } else {
                            VdoControlOverlay.showControls(controlView);
                            if (controlView.fullscreenListener != null) {
                                // The flag is flipped and published before onToggle runs; its
                                // return value only decides whether updateFullscreenButtons is
                                // called.
                                controlView.isFullscreen = !controlView.isFullscreen;
                                controlView.fullscreenData.i(Boolean.valueOf(controlView.isFullscreen));
                                ToggleListener fullscreenListener = controlView.fullscreenListener;
                                if (fullscreenListener.onToggle(controlView.isFullscreen)) {
                                    controlView.updateFullscreenButtons();
                                }
                            }
                        }
                    } else {
                        VdoControlOverlay.showControls(controlView);
                        if (controlView.fullscreenListener != null) {
                            controlView.isFullscreen = !controlView.isFullscreen;
                            controlView.fullscreenData.i(Boolean.valueOf(controlView.isFullscreen));
                            ToggleListener fullscreenListener2 = controlView.fullscreenListener;
                            if (fullscreenListener2.onToggle(controlView.isFullscreen)) {
                                controlView.updateFullscreenButtons();
                            }
                        }
                    }
                }
            }
        }
        // Reached after seeks, a play/pause tap that leaves the player finished, retry, overflow,
        // offline, lock, replay, fullscreen and any unmatched view, or when no player is attached.
        controlView.scheduleAutoHide();
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Focus moving to any view other than the overlay reschedules auto-hide; a null new focus
        // or focus on the overlay itself does not.
        if (newFocus != null && !newFocus.equals(this.controlView)) {
            this.controlView.scheduleAutoHide();
        }
    }
}
