/*
 * Reacts to audio focus changes by pausing or resuming a VdoPlaybackController. The kind chosen at
 * construction says which owner the target is and which player to read. Kind 0 treats the target
 * as a CalvaRixUiFragment and leaves playback alone while it has a start pending. Every other kind
 * treats the target as a CalvaRixPlatformView2 and has no such guard.
 */
package app.player3;

import android.media.AudioManager;

import app.player2.VdoPlaybackController;
import app.calvarix.CalvaRixPlatformView2;

public final class AudioFocusCallback implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;
    public final Object target;

    public AudioFocusCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // The target cast depends on kind, so a target of the wrong type throws ClassCastException
        // on the first focus change.
        switch (this.kind) {
            case 0: {
                CalvaRixUiFragment calvaRixUiFragment = (CalvaRixUiFragment) target;
                // In AudioManager, -1 is a permanent focus loss and 1 is a focus gain; transient
                // losses such as -2 or -3 fall through without any action.
                if (focusChange != -1) {
                    if (focusChange == 1) {
                        VdoPlaybackController player = calvaRixUiFragment.player;
                        // While pendingStart is true, focus changes neither start nor stop the
                        // player, so they cannot interfere with a start still in progress.
                        if (player != null && !calvaRixUiFragment.pendingStart) {
                            player.setPlayWhenReady(true);
                        }
                    }
                } else {
                    VdoPlaybackController player = calvaRixUiFragment.player;
                    if (player != null && !calvaRixUiFragment.pendingStart) {
                        player.setPlayWhenReady(false);
                    }
                }
                return;
            }
            // No pendingStart check here: a gain always resumes and a loss always pauses whenever
            // a player exists.
            default: {
                CalvaRixPlatformView2 platformView = (CalvaRixPlatformView2) target;
                if (focusChange != -1) {
                    if (focusChange == 1) {
                        VdoPlaybackController player = platformView.player;
                        if (player != null) {
                            player.setPlayWhenReady(true);
                        }
                    }
                } else {
                    VdoPlaybackController player = platformView.player;
                    if (player != null) {
                        player.setPlayWhenReady(false);
                    }
                }
                return;
            }
        }
    }
}
